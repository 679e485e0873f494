package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.zd.bean.UserVip;

/**
 * Contract for the logged-in user's page: VIP status, choosing a child and signing the TV out.
 */
public interface LoginContract {

    interface View extends IView {

        void updateUserVipStatus(UserVip vip);

        void loginOut();

        void chooseChildSucceed(String msg);

        void chooseChildError();
    }

    abstract class Presenter extends APresenter<LoginContract.View> {

        public Presenter(LoginContract.View view) {
            super(view);
        }

        public abstract void signOutTV();

        public abstract void getUserVipStatus();

        public abstract void chooseChild(String id);
    }
}
