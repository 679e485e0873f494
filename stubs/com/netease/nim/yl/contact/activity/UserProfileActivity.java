// Stand-in for the maker's IM module (com.netease.nim.yl), which is not in the sources and not
// served. Only the members this app calls.
package com.netease.nim.yl.contact.activity;

import android.content.Context;

import java.util.ArrayList;

/**
 * A friend's profile. The module's screen is not here: the stand-in keeps whose profile was
 * asked for last.
 */
public class UserProfileActivity {
    private static String sLastAccount;

    public static void start(Context context, String account, ArrayList friends) {
        sLastAccount = account;
    }

    public static String lastAccount() {
        return sLastAccount;
    }
}
