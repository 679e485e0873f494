/*
 * Sets a new password for the phone the view supplies. It first checks the two entries returned by
 * getCode and getCodeToo. On success it opens the login screen with the "boolean1" extra set to
 * true.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.yl.lovestudy.App;
import com.yl.lovestudy.R;
import com.yl.lovestudy.mvp.activity.LoginActivity;
import com.yl.lovestudy.mvp.contract.ResetPassWordContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.RegexUtils;

public class ResetPassWordPresenter extends ResetPassWordContract.Presenter {
    private static final String TAG = "ResetPassWordPresenter";
    private Intent intent;

    public ResetPassWordPresenter(ResetPassWordContract.View view) {
        super(view);
    }

    @Override
    public void ResetPassWord() {

        String pwd = mView.getCode();
        String pwdToo = mView.getCodeToo();
        // Checks stop at the first failure: new password present, matching the password rule,
        // different from the stored one, confirmation present, and both entries equal.
        if (TextUtils.isEmpty(pwd)) {
            mView.toast(R.string.t_password_new_is_empty);
            return;
        }
        if (!RegexUtils.isMatchesPwd(pwd)) {
            mView.toast(R.string.t_password_new_format_error);
            return;
        }
        // Asks the app config whether the entry equals the saved password, which rejects reusing
        // the current one.
        if (App.getInstance().getConfig().isPassword(pwd)) {
            mView.toast(R.string.t_password_new_old_equal);
            return;
        }
        if (TextUtils.isEmpty(pwdToo)) {
            mView.toast(R.string.t_password_confirm_is_empty);
            return;
        }
        if (!pwd.equals(pwdToo)) {
            mView.toast(R.string.t_password_differ);
            return;
        }
        //找回密码
        addRx2Destroy(new RxSubscriber<String>(Api.findUpdatePassword(mView.getPhone(), pwd)) {
            @Override
            protected void _onNext(String s) {
                mView.toast(R.string.t_change_psw_success);
                // Built only on success, just before this screen is replaced by the login screen.
                intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("boolean1", true);
                mView.gotoActivityAndFinish(intent);    //跳转到登录界面
            }
        });

    }
}
