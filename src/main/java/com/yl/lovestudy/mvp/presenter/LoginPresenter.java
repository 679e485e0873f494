/*
 * Handles sign-out, VIP status lookup and child selection for the login screen. Each request runs
 * in an RxSubscriber registered with addRx2Destroy and passes its result to the view.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.mvp.contract.LoginContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.zd.bean.UserVip;

public class LoginPresenter extends LoginContract.Presenter {
    public LoginPresenter(LoginContract.View mView) {
        super(mView);
    }

    @Override
    public void signOutTV() {
        RxSubscriber<Object> subscriber = new RxSubscriber<Object>(Api.signOutTV()) {
            @Override
            protected void _onNext(Object o) {
                // The body of the sign-out reply is ignored; any emitted value triggers loginOut.
                if (mView != null) {
                    mView.loginOut();
                }
            }
        };
        addRx2Destroy(subscriber);
    }

    @Override
    public void getUserVipStatus() {
        RxSubscriber<UserVip> subscriber = new RxSubscriber<UserVip>(Api.getUserVipStatus()) {
            @Override
            protected void _onNext(UserVip userVip) {
                // A null status is ignored, and the empty _onError means a failed request makes no
                // view call at all.
                if (userVip != null) {
                    mView.updateUserVipStatus(userVip);
                }
            }

            @Override
            protected void _onError(String error) {
            }
        };
        addRx2Destroy(subscriber);
    }

    @Override
    public void chooseChild(String id) {
        addRx2Destroy(new RxSubscriber<String>(Api.chooseChild(id)) {
            @Override
            protected void _onNext(String s) {
                // The server's string is passed unchanged to chooseChildSucceed, while any error
                // maps to chooseChildError without its message.
                if (mView != null) {
                    mView.chooseChildSucceed(s);
                }
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) {
                    mView.chooseChildError();
                }
            }
        });
    }

}
