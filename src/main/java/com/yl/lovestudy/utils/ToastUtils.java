package com.yl.lovestudy.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * A short message on the screen.
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
