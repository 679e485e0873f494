package com.yl.lovestudy.meeting.utils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * The IM session of this device: logs in to the IM service and remembers whether that worked.
 */
public class ProfileManager {
    private static final ProfileManager INSTANCE = new ProfileManager();
    private boolean mLogin;

    public static ProfileManager getInstance() {
        return INSTANCE;
    }

    public void login(LoginInfo info, RequestCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    public void logout() {
        NIMClient.getService(AuthService.class).logout();
        mLogin = false;
    }

    public void setLogin(boolean login) {
        mLogin = login;
    }
}
