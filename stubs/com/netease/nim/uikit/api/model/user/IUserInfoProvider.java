// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), never published: its providers answer
// from the IM SDK stand-in. Only the members this app calls.
package com.netease.nim.uikit.api.model.user;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface IUserInfoProvider {
    UserInfo getUserInfo(String account);

    /**
     * The user's profile, answered at once; an account the IM cloud doesn't know fails.
     */
    @SuppressWarnings("unchecked")
    default <T extends UserInfo> void getUserInfoAsync(String account, SimpleCallback<T> callback) {
        T user = (T) getUserInfo(account);
        callback.onResult(user != null, user, user != null ? 200 : 404);
    }
}
