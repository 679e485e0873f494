/*
 * Resets a password with input pulled from the view: ResetPassWord takes no arguments, so the
 * view's getters supply the two code entries and the phone, and gotoLogin is its callback.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

public interface ResetPassWordContract {

    interface View extends IView {
        String getCode();

        String getCodeToo();

        String getPhone();

        void gotoLogin();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }
        public abstract void ResetPassWord();

    }

}
