/*
 * Pairs a school profile screen with a presenter whose getNodeContent loads content that the view
 * shows as a single string.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

public interface FgSchoolProfileContract {
	interface View extends IView {
		void updateView(String content);
	}

	abstract class Presenter extends APresenter<View> {

		public Presenter(View view) {
			super(view);
		}

        public abstract void getNodeContent();
	}
}
