package com.yl.lovestudy.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class T {
    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
