/*
 * Pairs a list of Leave items with a presenter that adds nothing to the list behaviour of
 * AListPresenter.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.Leave;

public interface FgLeaveListContract {
	interface View extends IListView {

	}

	abstract class Presenter extends AListPresenter<View, Leave> {

		public Presenter(View view) {
			super(view);
		}

	}
}
