/*
 * Validates the old, new and confirmation passwords read from the view, then submits the change
 * with the phone and login way. On success the view is sent to login. Checks run in a fixed order
 * and stop at the first failure with its own toast.
 */
package com.yl.lovestudy.mvp.presenter;

import android.text.TextUtils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.mvp.contract.ModifyPasswordContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.RegexUtils;

/**
 * 修改密码
 */

public class ModifyPasswordPresenter extends ModifyPasswordContract.Presenter {
    private static final String TAG = "ModifyPasswordPresenter";
    public ModifyPasswordPresenter(ModifyPasswordContract.View V) {
        super(V);
    }

    @Override
    public void ModifyPassword() {

        String passwordOld = mView.getOldPass();
        String passwordNew = mView.getNewPass();
        String passwordNewToo = mView.getNewPassToo();

        if (TextUtils.isEmpty(passwordOld)) {
            mView.toast(R.string.t_password_old_is_empty);
            return;
        }

        if (TextUtils.isEmpty(passwordNew)) {
            mView.toast(R.string.t_password_new_is_empty);
            return;
        }

        // Format is checked before comparing with the old password, so an invalid new password
        // gets the format message even when it equals the old one.
        if (!RegexUtils.isMatchesPwd(passwordNew)) {
            mView.toast(R.string.t_password_new_format_error);
            return;
        }

        // Example: if the old and new fields both hold "abc123" and that passes the format check,
        // the change is rejected here with the new-equals-old message.
        if (passwordOld.equals(passwordNew)) {
            mView.toast(R.string.t_password_new_old_equal);
            return;
        }

        if (TextUtils.isEmpty(passwordNewToo)) {
            mView.toast(R.string.t_password_confirm_is_empty);
            return;
        }

        // Example: new "abc123" with confirmation "abc124" stops here.
        if (!passwordNew.equals(passwordNewToo)) {
            mView.toast(R.string.t_password_differ);
            return;
        }
        // The phone and login way are read from the view only once every check has passed.
        addRx2Destroy(new RxSubscriber<String>(Api.updatePassword(mView.getPhone(),passwordOld,passwordNew,mView.getLoginWay())) {
            @Override
            protected void _onNext(String s) {
                mView.toast(R.string.t_change_psw_success);
                mView.gotoLogin();
            }
        });
    }
}
