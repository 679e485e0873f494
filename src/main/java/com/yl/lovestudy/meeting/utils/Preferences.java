/*
 * Writes the IM account and token as strings into the app's private "meeting" preferences file.
 */
package com.yl.lovestudy.meeting.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.yl.lovestudy.App;

/**
 * The IM account and token of the last successful IM login.
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        // apply writes in the background and returns at once; putting a null value removes the
        // key.
        getSharedPreferences().edit().putString(KEY_USER_ACCOUNT, account).apply();
    }

    public static void saveUserToken(String token) {
        getSharedPreferences().edit().putString(KEY_USER_TOKEN, token).apply();
    }

    private static SharedPreferences getSharedPreferences() {
        return App.getInstance().getSharedPreferences("meeting", Context.MODE_PRIVATE);
    }
}
