// Stand-in for the maker's IM module (com.netease.nim.yl), which is not in the sources and not
// served. Only the members this app calls.
package com.netease.nim.yl.main.activity;

import android.content.Context;

/**
 * The friend requests and other system messages. The module's screen is not here: the stand-in
 * keeps whether it was asked for.
 */
public class SystemMessageActivity {
    private static boolean sStarted;

    public static void start(Context context) {
        sStarted = true;
    }

    public static boolean started() {
        return sStarted;
    }
}
