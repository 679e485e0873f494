/*
 * Drives the login screen for a user who is not logged in. getUserInfo fetches a User by account
 * and passes it to loginNim, which logs in through ProfileManager. On success it marks the login,
 * saves the account and token to Preferences, stores the user in Config and tells the view. A
 * WeChat scan path chains three requests: a code is exchanged for an access token and openId,
 * these fetch the WeChat profile, and the profile is sent to wechatScanLogin. A separate chain
 * gets an access token and then a ticket for the view, and signature signs such a ticket with
 * SHA1.
 */
package com.yl.lovestudy.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.bean.AccessToken;
import com.yl.lovestudy.bean.LoginQrCode;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.bean.WXUserInfoBean;
import com.yl.lovestudy.meeting.utils.Preferences;
import com.yl.lovestudy.meeting.utils.ProfileManager;
import com.yl.lovestudy.mvp.contract.UnLoginContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.security.MessageDigest;

public class UnLoginPresenter extends UnLoginContract.Presenter {
    public UnLoginPresenter(UnLoginContract.View view) {
        super(view);
    }

    /***
     获取用户信息
     ***/
    @Override
    public void getUserInfo(String account) {
        // Errors are ignored here, so a failed lookup never reaches loginNim and the view gets no
        // login result.
        addRx2Destroy(new RxSubscriber<User>(Api.getUserInfo(account)) {
            @Override
            protected void _onNext(User user) {
                loginNim(user);
            }

            @Override
            protected void _onError(String errorMsg) {

            }
        });
    }




    /**
     * ****************************** 登录 ***************************************
     */
    private void loginNim(User user) {
        // 登录
        LoginInfo info = new LoginInfo(user.getUuid(),
                user.getTOKEN(), "", 80);
        // The user's uuid and TOKEN are the account and token for this login; the same pair is
        // written to Preferences once it succeeds.
        ProfileManager.getInstance().login(info, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                // All three outcomes act only while mView is non-null; failure and exception both
                // map to loginFail.
                if (mView != null) {
                    ProfileManager.getInstance().setLogin(true);
                    Preferences.saveUserAccount(user.getUuid());
                    Preferences.saveUserToken(user.getTOKEN());
                    Config.getInstance().setUser(user);
                    mView.loginSucceed(user);
                }
            }

            @Override
            public void onFailed(int code) {
                if (mView != null) {
                    mView.loginFail();
                }
            }

            @Override
            public void onException(Throwable throwable) {
                if (mView != null) {
                    mView.loginFail();
                }
            }
        });
    }

    @Override
    public void getLoginTvCode() {
        // Only success is handled: the QR code data goes straight to the view.
        addRx2Destroy(new RxSubscriber<LoginQrCode>(Api.getLoginTvCode()) {
            @Override
            protected void _onNext(LoginQrCode loginQrCode) {
                if (mView != null) {
                    mView.initLoginQrCode(loginQrCode);
                }
            }
        });
    }


    /*
     * 获取微信accessToken
     * */
    @Override
    public void getAccessToken() {
        addRx2Destroy(new RxSubscriber<AccessToken>(Api.accessToken()) {
            @Override
            protected void _onNext(AccessToken accessToken) {
                getTicket(accessToken);
            }

            @Override
            protected void _onError(String errorMsg) {
            }
        });
    }

    public void getTicket(AccessToken accessToken) {
        // The ticket request uses the token from getAccessToken. On success, the ticket and the
        // current time in milliseconds are written into that same AccessToken before it goes to
        // the view. A null reply or an error is shown as a toast.
        addRx2Destroy(new RxSubscriber<AccessToken>(Api.getTicket(accessToken.getAccess_token())) {
            @Override
            protected void _onNext(AccessToken result) {
                if (result != null) {
                    accessToken.setTicket(result.getTicket());
                    accessToken.setLongTime(System.currentTimeMillis());
                    mView.updateWechatTicket(accessToken);
                } else {
                    mView.toast("获取微信AccessToken失败！");
                }
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.toast("获取微信AccessToken失败！");
            }
        });
    }

    /*SHA1签名*/
    @Override
    public String signature(String ticket, String noncestr, String timestamp) {
        // Builds the string to sign from appid, noncestr, sdk_ticket and timestamp, as key=value
        // pairs joined with '&' in that fixed order.
        StringBuffer sb = new StringBuffer();
        sb.append("appid=YOUR_WECHAT_APP_ID").append("&noncestr=")
                .append(noncestr).append("&sdk_ticket=").append(ticket).append("&timestamp=")
                .append(timestamp);

        try {
            String signaturesting = sb.toString();
            // SHA1 gives a 20-byte digest, which becomes a 40-character lowercase hex string. Any
            // exception, such as an unsupported algorithm or charset, falls through to return an
            // empty string.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            md.update(signaturesting.getBytes("UTF-8"));
            byte[] bytes = md.digest();
            int l = bytes.length;
            // Each byte needs two hex characters, so the array is twice the digest length.
            char[] out = new char[l << 1];
            int i = 0;
            for (int j = 0; i < l; i++) {
                // Masking before the shift stops a negative byte from sign-extending. For the byte
                // 0xAB, (0xF0 & b) >>> 4 is 10, giving 'a', and 0x0F & b is 11, giving 'b'.
                out[j++] = hexDigits[(0xF0 & bytes[i]) >>> 4];
                out[j++] = hexDigits[0x0F & bytes[i]];
            }
            return new String(out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Lookup table from a nibble value 0 to 15 to its lowercase hex character, used by signature.
     */
    private char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
            'b', 'c', 'd', 'e', 'f'};


    /*获取微信个人信息*/
    public void getLoginWechatUserInfo(String accessToken, String openId) {
        // Second step of the scan login: a non-null profile goes on to wechatScanLogin, while null
        // or an error is shown as a toast.
        addRx2Destroy(new RxSubscriber<WXUserInfoBean>(Api.getWechatUserInfo(accessToken, openId)) {
            @Override
            protected void _onNext(WXUserInfoBean wechatUserInfo) {
                if (wechatUserInfo != null) {
                    wechatScanLogin(wechatUserInfo);
                } else {
                    mView.toast("获取微信个人信息失败！");
                }
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.toast("获取微信个人信息失败！");
            }
        });
    }

    /*获取微信openId*/
    @Override
    public void getLoginWechatUserInfo(String urlResCode) {
        // First step of the scan login: the code is exchanged for an access token and openId,
        // which feed the two-argument overload.
        addRx2Destroy(new RxSubscriber<AccessToken>(Api.getWechatOpenId(urlResCode)) {
            @Override
            protected void _onNext(AccessToken accessToken) {
                if (accessToken != null) {
                    getLoginWechatUserInfo(accessToken.getAccess_token(), accessToken.getOpenid());
                } else {
                    mView.toast("获取微信个人openId失败！");
                }
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.toast("获取微信个人openId失败！");
            }
        });
    }

    /*微信扫码登录*/
    public void wechatScanLogin(WXUserInfoBean wechatUserInfo) {
        // A non-empty reply is not acted on here. An empty one only logs the profile, and errors
        // are shown as a toast.
        addRx2Destroy(new RxSubscriber<String>(Api.wechatScanLogin(wechatUserInfo)) {
            @Override
            protected void _onNext(String accessToken) {
                if (TextUtils.isEmpty(accessToken)) {
                    Log.d("ssss", wechatUserInfo.toString());
                }
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.toast("微信扫码登录失败！");
            }
        });
    }
}
