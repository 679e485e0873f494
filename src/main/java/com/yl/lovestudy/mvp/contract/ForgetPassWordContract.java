/*
 * Pairs a password-reset screen with its presenter, which reads the serial number, login way,
 * phone and SMS code from the view's getters. For the code request, the view exposes setters for
 * the button's text and enabled state, and gotoReset moves it on to the reset step.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

public interface ForgetPassWordContract {
    interface View extends IView {

        String getSerialnumber();

        String getLoginWay();

        String getPhone();

        String getMSMCode();

        void setBtnCodeText(String code);

        void setBtnCodeEnable(boolean enable);

        void gotoReset();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getCode();

        public abstract void ResetPassWord();
    }
}
