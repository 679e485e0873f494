// Stand-in for the maker's IM module (com.netease.nim.yl), which is not in the sources and not
// served. Only the members this app calls.
package com.netease.nim.yl.main.activity;

import android.content.Context;

/**
 * The teams of a kind (discussion groups or class teams). The module's screen is not here: the
 * stand-in opens nothing.
 */
public class TeamListActivity {

    public static void start(Context context, int type) {
    }
}
