/*
 * Pairs a node content list with a BaseNodeContantALPresenter over NodeContent items, and adds a
 * call that deletes a homework entry by its id string.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.presenter.BaseNodeContantALPresenter;

public interface ChildNodeContentContract {
	interface View extends IListView {

	}

	abstract class Presenter extends BaseNodeContantALPresenter<View, NodeContent> {
		public Presenter(View view) {
			super(view);
		}
		public abstract void deleteHomeWork(String id);

    }
}
