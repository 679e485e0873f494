package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

/**
 * Registration by phone number, password and serial number; after it the user logs in.
 */
public interface RegisterContract {

    interface View extends IView {
        String getPassWord();

        String getPhoneNum();

        String getSerialnumber();

        void toLogin();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void register();

        public abstract void getCode();
    }
}
