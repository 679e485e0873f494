/*
 * Pairs a student-info list screen with a list presenter over StudentInfo items. Besides loading
 * the list, the presenter adds and sets entries and opens one by its list position.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.StudentInfo;

public interface BabyInfoManageContract {
	interface View extends IListView {

	}

	abstract class Presenter extends AListPresenter<View, StudentInfo> {

		public Presenter(View view) {
			super(view);
		}

		public abstract void addStudentInfo();

		public abstract void itemClick(int position);

		public abstract void setStudentInfo();
    }
}
