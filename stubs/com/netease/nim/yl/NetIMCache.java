// Stand-in for the NetEase IM demo's NetIMCache, not in the sources and not served: only the members this app calls.
package com.netease.nim.yl;

import com.yl.lovestudy.Config;
import com.yl.lovestudy.bean.User;

/**
 * The account logged in to the IM: the app logs the user in with his uuid (WelcomePresenter).
 */
public class NetIMCache {
    private static final NetIMCache INSTANCE = new NetIMCache();

    public static NetIMCache getInstance() {
        return INSTANCE;
    }

    public String getAccount() {
        User user = Config.getInstance().getUser();
        return user == null ? null : user.getUuid();
    }
}
