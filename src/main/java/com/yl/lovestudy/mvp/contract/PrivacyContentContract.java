/*
 * Declares an empty view and a presenter that adds only a view-taking constructor to APresenter.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

public interface PrivacyContentContract {

    interface View extends IView {

    }

    abstract class Presenter extends APresenter<PrivacyContentContract.View> {
        public Presenter(PrivacyContentContract.View view) {
            super(view);
        }
    }
}
