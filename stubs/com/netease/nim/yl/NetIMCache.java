// Stand-in for the maker's IM module (com.netease.nim.yl), which is not in the sources and not
// served. Only the members this app calls.
package com.netease.nim.yl;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The IM account and token of this device's user, kept while the app runs.
 */
public class NetIMCache {
    private static final NetIMCache INSTANCE = new NetIMCache();
    private static String sAccount;
    private static String sToken;

    public static NetIMCache getInstance() {
        return INSTANCE;
    }

    public static String getAccount() {
        return sAccount;
    }

    public static void setAccount(String account) {
        sAccount = account;
    }

    public static String getToken() {
        return sToken;
    }

    public static void setToken(String token) {
        sToken = token;
    }

    /**
     * The status bar notification settings the app starts with.
     */
    public static StatusBarNotificationConfig getNotificationConfig() {
        return new StatusBarNotificationConfig();
    }
}
