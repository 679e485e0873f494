/*
 * Changes a password with input pulled from the view: ModifyPassword takes no arguments, so the
 * view's getters supply the old password, both new entries, the login way and the phone, and
 * gotoLogin is its callback.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

public interface ModifyPasswordContract {

    interface View extends IView {
        String getOldPass();

        String getNewPass();

        String getNewPassToo();

        String getLoginWay();

        String getPhone();

        void gotoLogin();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void ModifyPassword();

    }

}
