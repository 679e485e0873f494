/*
 * Pairs the parent's class page with a node-content presenter over NodeContent items.
 * getChildrenItemList exposes the AppNodes list, which the header can read when updateHeadView is
 * called.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.AppNodes;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.presenter.BaseNodeContantALPresenter;

import java.util.ArrayList;

public interface FgClassForParentContract {
	interface View extends IListView {
		void updateHeadView();
	}

	abstract class Presenter extends BaseNodeContantALPresenter<View, NodeContent> {

		public Presenter(View view) {
			super(view);
		}

		public abstract ArrayList<AppNodes> getChildrenItemList();
	}
}
