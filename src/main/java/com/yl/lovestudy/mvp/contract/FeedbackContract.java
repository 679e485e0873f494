/*
 * Pairs a feedback screen, which needs nothing beyond IView, with a presenter that submits a type
 * string and a content string.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

public interface FeedbackContract {
	interface View extends IView {

	}

	abstract class Presenter extends APresenter<View> {

		public Presenter(View view) {
			super(view);
		}

		public abstract void submit(String type, String content);
	}
}
