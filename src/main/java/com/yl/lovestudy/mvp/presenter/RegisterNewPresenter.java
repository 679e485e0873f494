/*
 * Registers a parent through an invitation and then signs the new account straight in. Relation
 * options are fetched once and cached for the picker dialog. scanResult pulls the stud_id field
 * out of a scanned QR code's JSON. register checks the form, calls the invite-register API, and
 * uses the password it returns to log in, store the user and log into IM through NimUIKit before
 * opening the main screen. Each failure during the login and IM-login steps sends the user to the
 * login screen.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.socks.library.KLog;
import com.yl.lovestudy.App;
import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.Option;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.mvp.activity.LoginActivity;
import com.yl.lovestudy.mvp.activity.MainActivity;
import com.yl.lovestudy.mvp.contract.RegisterNewContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.AppManager;
import com.yl.lovestudy.utils.AppUtils;
import com.yl.lovestudy.utils.RegexUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterNewPresenter extends RegisterNewContract.Presenter {

    private static final String TAG = "RegisterNewPresenter";
    /**
     * Filled only from a non-empty reply. Once it holds options, later calls reuse it without
     * another request.
     */
    private List<Option> mRelationList = new ArrayList<>();

    public RegisterNewPresenter(RegisterNewContract.View view) {
        super(view);
    }


    @Override
    public void getRelationList() {
        // An empty cache triggers a fetch. The dialog then opens from the reply, or a toast
        // reports failure for an empty or failed reply.
        if (mRelationList.size() == 0) {
            addRx2Destroy(new RxSubscriber<List<Option>>(Api.getRelation()) {
                @Override
                protected void _onNext(List<Option> list) {
                    if (list == null || list.size() == 0) {
                        mView.toast("获取关系列表失败");
                    } else {
                        mRelationList.clear();
                        mRelationList.addAll(list);
                        mView.showRelationDialog(mRelationList);
                    }
                }

                @Override
                protected void _onError(String message) {
                    mView.toast("获取关系列表失败");
                }
            });
        } else {
            mView.showRelationDialog(mRelationList);
        }
    }

    @Override
    public String scanResult(Intent data) {
        // A null Intent returns null without any toast, unlike the other failure paths.
        if (data == null) {
            return null;
        }
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            KLog.d(TAG, "Bundle == null");
            mView.toast("扫描失败");
        } else if (bundle.getInt("result_type") == 1) {
            String result = bundle.getString("result_string");
            KLog.d(TAG, result);

            try {
                JSONObject jsonObject = new JSONObject(result);
                String stud_id = jsonObject.optString("stud_id");
                // After the toast the empty id is still returned rather than null, so callers can
                // receive an empty value as well as null.
                if (TextUtils.isEmpty(stud_id)) {
                    mView.toast("二维码不能识别");
                }
                return stud_id;
            } catch (JSONException e) {
                mView.toast("二维码不能识别");
            }
        } else {
            KLog.d(TAG, "int = " + bundle.getInt("result_type"));
            KLog.d(TAG, "res = " + bundle.getString("result_string"));
            mView.toast("扫描失败");
        }
        return null;
    }

    @Override
    public void register(String name, String phone, String idCard, String selectedRelationId, String invitaionCode) {
        // Checks run in this order and stop at the first failure: name, phone present and valid,
        // id card present and valid, relation chosen, invitation code present. Only when all pass
        // is the progress dialog shown and the request sent.
        if (TextUtils.isEmpty(name)) {
            mView.toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            mView.toast(R.string.t_phone_is_empty);
            return;
        }
        if (!RegexUtils.isMobilePhoneNumber(phone)) {
            mView.toast(R.string.t_phone_format_error);
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            mView.toast(R.string.t_id_card_is_empty);
            return;
        }
        if (!RegexUtils.isIdCardPwd(idCard)) {
            mView.toast(R.string.t_id_card_format_error);
            return;
        }
        if (TextUtils.isEmpty(selectedRelationId)) {
            mView.toast("请选择关系");
            return;
        }
        if (TextUtils.isEmpty(invitaionCode)) {
            mView.toast("请扫描其他家长的二维码获取邀请码");
            return;
        }
        mView.showDialog("正在注册...");
        addRx2Destroy(new RxSubscriber<String>(Api.inviteRegister(name, phone, idCard, selectedRelationId,
                invitaionCode)) {

            @Override
            protected void _onNext(String password) {
                mView.showDialog("注册成功,正在登录...");
                login(phone, password);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.dismissDialog();
            }
        });
    }

    /**
     * 登录
     */
    private void login(final String phone, final String password) {
        try {
            // The device id is built from the context and the phone. An exception while getting it
            // or while setting up the request sends the user to the login screen.
            String deviceId = AppUtils.getIMEI(mContext, phone);
            addRx2Destroy(new RxSubscriber<User>(Api.login("y", phone, password, "", deviceId)) {

                @Override
                protected void _onNext(User user) {
                    // A null user means no session, so the login flag is cleared and the login
                    // screen replaces this one.
                    if (user != null) {
                        // User info is saved before the IM login starts, so it is stored by the
                        // time the main screen opens.
                        LoginPresenterUtil.saveUserInfo(user, password, phone, user.getZhname(), user.getLogin_way()); //存储用户信息
                        loginNim(phone, user.getToken());                   //登录IM
                    } else {
                        App.getInstance().getConfig().setLogin(false);
                        mView.gotoActivityAndFinish(new Intent(mContext, LoginActivity.class));
                    }
                }

                @Override
                protected void _onError(String message) {
                    super._onError(message);
                    App.getInstance().getConfig().setLogin(false);
                    mView.gotoActivityAndFinish(new Intent(mContext, LoginActivity.class));
                }
            });
        } catch (Exception e) {
            mView.gotoActivityAndFinish(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * IM登录
     */
    private void loginNim(final String phone, String token) {
        // IM login uses the phone as the account and the server token as the credential. Only
        // success reaches the main screen; both failure callbacks clear the login flag and return
        // to the login screen.
        NimUIKit.login(new LoginInfo(phone, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                KLog.d(TAG, "登录IM成功,");
                // Any open LoginActivity is finished before the main screen starts.
                AppManager.getInstance().finishActivity(LoginActivity.class);   //finish登录界面
                LoginPresenterUtil.initImLoginSuccess(phone, token);    //初始化IM登录成功后操作
                mView.gotoActivityAndFinish(new Intent(mContext, MainActivity.class));              //进入主界面
            }

            @Override
            public void onFailed(int code) {
                App.getInstance().getConfig().setLogin(false);
                mView.gotoActivityAndFinish(new Intent(mContext, LoginActivity.class));
            }

            @Override
            public void onException(Throwable exception) {
                App.getInstance().getConfig().setLogin(false);
                mView.gotoActivityAndFinish(new Intent(mContext, LoginActivity.class));
            }
        });
    }
}
