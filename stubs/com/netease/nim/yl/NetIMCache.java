// Stand-in for the maker's IM module (com.netease.nim.yl), not in the sources: the logged-in IM
// account and token. Only the members this app calls.
package com.netease.nim.yl;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

public class NetIMCache {
    private static String account;
    private static String token;
    private static final StatusBarNotificationConfig notificationConfig = new StatusBarNotificationConfig();

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        NetIMCache.account = account;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        NetIMCache.token = token;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }
}
