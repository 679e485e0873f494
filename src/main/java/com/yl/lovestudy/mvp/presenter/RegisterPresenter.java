/*
 * Builds a registration request from the password, phone number and serial number that the view
 * holds, and sends it. On success the user is sent to login. getCode does nothing.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.RegisterFirstInfo;
import com.yl.lovestudy.mvp.contract.RegisterContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

public class RegisterPresenter extends RegisterContract.Presenter {
    private static final String TAG = "RegisterPresenter";
    private RegisterFirstInfo registerFirstInfo;

    public RegisterPresenter(RegisterContract.View view) {
        super(view);
    }

    @Override
    public void register() {
        // A new request object is built on each call, so the view's current field values are read
        // every time.
        registerFirstInfo = new RegisterFirstInfo();
        registerFirstInfo.setPasswd(mView.getPassWord());   //设置密码
        registerFirstInfo.setUsername(mView.getPhoneNum()); //设置账号，手机号
        registerFirstInfo.setSerialnumber(mView.getSerialnumber()); //设置序列号
        addRx2Destroy(new RxSubscriber<String>(Api.register(registerFirstInfo)) {
            @Override
            protected void _onNext(String s) {
                mView.toLogin();    //注册，成功后跳到登录界面
            }
        });

    }

    @Override
    public void getCode() {

    }

}
