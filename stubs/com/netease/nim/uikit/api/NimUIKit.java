// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), never published: its providers answer
// from the IM SDK stand-in. Only the members this app calls.
package com.netease.nim.uikit.api;

import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;

public class NimUIKit {
    public static IUserInfoProvider getUserInfoProvider() {
        return account -> NIMClient.getService(UserService.class).getUserInfo(account);
    }
}
