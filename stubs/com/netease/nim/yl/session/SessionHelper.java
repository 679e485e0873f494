// Stand-in for the maker's IM module (com.netease.nim.yl), which is not in the sources and not
// served. Only the members this app calls.
package com.netease.nim.yl.session;

import android.content.Context;

/**
 * Opens a chat with an account. The chat screens are the UIKit's, which is not here: the
 * stand-in keeps whom the last chat was opened with.
 */
public class SessionHelper {
    private static String sLastP2PSession;

    public static void startP2PSession(Context context, String account) {
        sLastP2PSession = account;
    }

    public static String lastP2PSession() {
        return sLastP2PSession;
    }
}
