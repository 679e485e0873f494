/*
 * Decides where the app goes at launch. On first start it opens PrivacyActivity for a result.
 * Otherwise it queries the logged-in user, stores it in Config and logs in through ProfileManager.
 * Whether that query or login succeeds or fails, the flow ends in jumpHomeView, which opens
 * MainActivity and finishes the current screen.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.meeting.utils.Preferences;
import com.yl.lovestudy.meeting.utils.ProfileManager;
import com.yl.lovestudy.mvp.activity.MainActivity;
import com.yl.lovestudy.mvp.activity.PrivacyActivity;
import com.yl.lovestudy.mvp.contract.WelcomeContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

public class WelcomePresenter extends WelcomeContract.Presenter {
    private static final String TAG = "WelcomePresenter";

    public WelcomePresenter(WelcomeContract.View view) {
        super(view);
    }


    @Override
    public void login() {
        // On first start only the privacy screen is opened, with request code 100; no user query
        // or home jump happens in this branch.
        if (Config.getInstance().isFirstStart()) {
            Intent intent = new Intent(mContext, PrivacyActivity.class);
            mContext.startActivityForResult(intent, 100);
        } else {
            addRx2Destroy(new RxSubscriber<User>(Api.queryLoginUserInfo()) {
                @Override
                protected void _onNext(User user) {
                    Config.getInstance().setUser(user);
                    loginNim(user.getUuid(), user.getTOKEN());
                }

                @Override
                protected void _onError(String errorMsg) {
                    // A failed query clears the stored user before going home.
                    Config.getInstance().setUser(null);
                    jumpHomeView();
                }
            });
        }
    }

    /**
     * ****************************** 登录 ***************************************
     */
    private void loginNim(final String account, final String token) {
        // 登录
        LoginInfo info = new LoginInfo(account,
                token, "", 80);

        // Only success marks the login and saves the account and token to Preferences; failure and
        // exception still go home.
        ProfileManager.getInstance().login(info, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                ProfileManager.getInstance().setLogin(true);
                Preferences.saveUserAccount(account);
                Preferences.saveUserToken(token);
                jumpHomeView();
            }

            @Override
            public void onFailed(int code) {
                jumpHomeView();
            }

            @Override
            public void onException(Throwable throwable) {
                jumpHomeView();
            }
        });
    }

    private void jumpHomeView() {
        Intent intent = new Intent(mContext, MainActivity.class);
        mView.gotoActivityAndFinish(intent);
    }
}
