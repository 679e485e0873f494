/*
 * Pairs sign statistics of StudentSign items with their presenter. The view gets five counts as
 * strings (normal, late, leave, absent and unsigned), and getListByStatus loads the list for one
 * status type string.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.StudentSign;

public interface FgSignStatisticsContract {
	interface View extends IListView {
		void updateCount(String normal, String late, String leave, String absent, String unsign);
	}

	abstract class Presenter extends AListPresenter<View, StudentSign> {

		public Presenter(View view) {
			super(view);
		}

        public abstract void getListByStatus(String type);
    }
}
