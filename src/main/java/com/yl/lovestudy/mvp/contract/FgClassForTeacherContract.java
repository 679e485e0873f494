package com.yl.lovestudy.mvp.contract;

import android.support.v4.app.Fragment;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

import java.util.List;

/**
 * Teacher class tabs contract. Tabs are loaded by getAllClass and passed to setViewPagerData.
 */
public interface FgClassForTeacherContract {
	interface View extends IView {
		void setViewPagerData(List<String> tabIndicators, List<Fragment> viewList);
		void setTitle(String title);
	}

	abstract class Presenter extends APresenter<View> {
		public Presenter(View view) {
			super(view);
		}

		public abstract void getAllClass();

		/**
		 * position is a tab index and maps to the id of the class shown there.
		 */
		public abstract String getCurSelectClassId(int position);
    }
}
