/*
 * Pairs the live tab with a presenter whose initData hands the view an array of tab titles and an
 * array of fragments for its pager.
 */
package com.yl.lovestudy.mvp.contract;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

public interface FgLiveContract {
	interface View extends IView {
		void setViewPagerData(String[] mTabIndicator, Fragment[] list);
	}

	abstract class Presenter extends APresenter<View> {

		public Presenter(View view) {
			super(view);
		}

		public abstract void initData();
	}
}
