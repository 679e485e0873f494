/*
 * Pairs a collection list of NodeContent items with a BaseNodeContantALPresenter; the only
 * addition is a view callback that closes the share dialog.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.presenter.BaseNodeContantALPresenter;

public interface CollectListContract {
	interface View extends IListView {
		void dismissShareDialog();
	}

	abstract class Presenter extends BaseNodeContantALPresenter<View, NodeContent> {
		public Presenter(View view) {
			super(view);
		}

	}
}
