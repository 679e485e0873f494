/*
 * Drives the password-recovery screen. getCode validates the phone, starts a 60-second countdown
 * on the button and requests an SMS code. ResetPassWord then submits the entered code together
 * with the phone that received it. startTimer and closeTimer share the countdown Disposable.
 */
package com.yl.lovestudy.mvp.presenter;

import android.text.TextUtils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.mvp.contract.ForgetPassWordContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.RegexUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ForgetPassWordPresenter extends ForgetPassWordContract.Presenter {

    private static final String TAG = "ForgetPassWordPresenter";
    private String mPhone;//点击获取验证码的号码，用来验证重置密码


    private Disposable mTimer;//验证码倒计时事件

    public ForgetPassWordPresenter(ForgetPassWordContract.View view) {
        super(view);
    }


    @Override
    public void getCode() {
        String phone = mView.getPhone();
        if (TextUtils.isEmpty(phone)) {
            mView.toast(R.string.t_phone_is_empty);
            return;
        }

        if (!RegexUtils.isMobilePhoneNumber(phone)) {
            mView.toast(R.string.t_phone_format_error);
            return;
        }

        mView.setBtnCodeEnable(false);
        // The countdown starts before the request returns. On an error, closeTimer stops it and
        // restores the button.
        startTimer();
        mView.showDialog("正在获取验证码...");

        addRx2Destroy(new RxSubscriber<String>(Api.getSMSCode("2", mView.getPhone(), mView.getSerialnumber())) {
            @Override
            protected void _onNext(String s) {
                // mPhone is set only on success, so a later edit of the phone field does not
                // change the number used for the reset. Before any successful send it is null.
                mPhone = phone;
                mView.toast("验证码发送成功");
                mView.dismissDialog();
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                closeTimer();
                mView.dismissDialog();
            }
        });
    }

    @Override
    public void ResetPassWord() {
        if (TextUtils.isEmpty(mView.getMSMCode())) {
            mView.toast(R.string.t_ver_code_is_empty);
            return;
        }

        addRx2Destroy(new RxSubscriber<String>(Api.findPassword(mView.getMSMCode(), mPhone)) {
            @Override
            protected void _onNext(String s) {
                mView.gotoReset();
            }
        });
    }

    private void startTimer(){
        mTimer = Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // interval emits 0, 1, 2… one second apart, with its first value after one
                        // second. The text therefore goes "60s", "59s", and so on. At tick 60 it
                        // shows "0s" and then closes the timer, about 61 seconds after the start.
                        mView.setBtnCodeText(60L - aLong + "s");
                        if (60L - aLong <= 0) {
                            closeTimer();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        addRx2Destroy(mTimer);
    }

    private void closeTimer() {
        // Called both when the countdown ends and when the send fails. dispose is skipped if the
        // timer is null or already disposed.
        mView.setBtnCodeEnable(true);
        mView.setBtnCodeText("获取验证码");

        if (mTimer != null && !mTimer.isDisposed()) {
            mTimer.dispose();
        }

    }
}
