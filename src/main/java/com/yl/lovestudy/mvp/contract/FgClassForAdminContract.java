/*
 * Pairs an admin class screen with its presenter. getAllClass loads the classes, and the view
 * receives a title and a pager built from a list of tab titles and a list of fragments.
 */
package com.yl.lovestudy.mvp.contract;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

import java.util.List;

public interface FgClassForAdminContract {
	interface View extends IView {
		void setViewPagerData(List<String> tabIndicators, List<Fragment> viewList);
		void setTitle(String title);
	}

	abstract class Presenter extends APresenter<View> {
		public Presenter(View view) {
			super(view);
		}

		public abstract void getAllClass();
	}
}
