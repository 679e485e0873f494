/*
 * Pairs a teacher's parent-edit screen with its presenter. There are four option lists (sex,
 * national, people type and master status), and each has a get call on the presenter and a show
 * dialog call on the view. The presenter's setHeadImage takes a result intent, while the view's
 * takes a URL string. submit sends a ParentInfoNew with an isEdit flag.
 */
package com.yl.lovestudy.mvp.contract;

import android.content.Intent;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.Option;
import com.yl.lovestudy.bean.ParentInfoNew;

import java.util.List;

public interface EditParentByTeacherContract {
	interface View extends IView {
		void setHeadImage(String url);
		void showSexDialog(List<Option> list);
		void showNationalDialog(List<Option> list);
		void showPeopleTypeDialog(List<Option> list);
		void showIsmasterDialog(List<Option> list);
	}

	abstract class Presenter extends APresenter<View> {

		public Presenter(View view) {
			super(view);
		}

		public abstract void setHeadImage(Intent data);

		public abstract void submit(ParentInfoNew infoNew, boolean isEdit);

		public abstract void getSexList();

		public abstract void getNationalList();

		public abstract void getPeopleTypeList();

		public abstract void getIsmasterlList();
	}
}
