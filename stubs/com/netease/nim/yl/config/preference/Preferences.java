// Stand-in for the maker's IM module (com.netease.nim.yl), which is not in the sources and not
// served. Only the members this app calls.
package com.netease.nim.yl.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nim.yl.NetIMCache;

/**
 * The IM account and token of the last login, kept on the device.
 */
public class Preferences {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void saveUserAccount(String account) {
        NetIMCache.setAccount(account);
        if (sContext != null) {
            preferences().edit().putString("account", account).apply();
        }
    }

    public static void saveUserToken(String token) {
        NetIMCache.setToken(token);
        if (sContext != null) {
            preferences().edit().putString("token", token).apply();
        }
    }

    private static SharedPreferences preferences() {
        return sContext.getSharedPreferences("nim_yl", Context.MODE_PRIVATE);
    }
}
