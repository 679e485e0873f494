// Stand-in for the NetEase call kit (com.netease.yunxin.nertc), not served: no media, the call is
// kept on this device. Only the members this app calls.
package com.netease.yunxin.nertc.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.yunxin.nertc.ui.base.CallParam;

/**
 * Starts the call screens the app gave at its start, with the call's parameters.
 */
public class CallKitUI {
    public static final String KEY_CALL_PARAM = "call_param";
    private static Class<? extends Activity> sP2pActivity;
    private static Class<? extends Activity> sGroupActivity;

    public static void init(Class<? extends Activity> p2pActivity, Class<? extends Activity> groupActivity) {
        sP2pActivity = p2pActivity;
        sGroupActivity = groupActivity;
    }

    public static void startSingleCall(Context context, CallParam param) {
        start(context, sP2pActivity, param);
    }

    public static void startGroupCall(Context context, CallParam param) {
        start(context, sGroupActivity, param);
    }

    private static void start(Context context, Class<? extends Activity> activity, CallParam param) {
        Intent intent = new Intent(context, activity).putExtra(KEY_CALL_PARAM, param);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
