// Stand-in for KLog (com.github.zhaokaiqiang.klog:library), not served by any registry: only the members this app calls.
package com.socks.library;

import android.util.Log;

public final class KLog {

    private KLog() {
    }

    /** Logs msg at debug level under tag; a null msg is logged as "null". */
    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
