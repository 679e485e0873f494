// Stand-in for the NetEase log kit (com.netease.yunxin.kit.alog), not served: writes to the Android
// log. Only the members this app calls.
package com.netease.yunxin.kit.alog;

import android.util.Log;

public class ALog {
    private static final String TAG = "ALog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
