// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), never published: its login and its
// providers go to the IM SDK stand-in. Only the members this app calls.
package com.netease.nim.uikit.api;

import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserService;

public class NimUIKit {
    public static void login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(callback);
    }

    public static IUserInfoProvider getUserInfoProvider() {
        return account -> NIMClient.getService(UserService.class).getUserInfo(account);
    }
}
