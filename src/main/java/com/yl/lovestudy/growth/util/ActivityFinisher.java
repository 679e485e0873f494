package com.yl.lovestudy.growth.util;

import android.app.Activity;
import android.content.Context;

/**
 * Closes a growth page: the activity that the given context is.
 */
public class ActivityFinisher {

    public static void finishActivity(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
