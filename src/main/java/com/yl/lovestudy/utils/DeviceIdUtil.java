package com.yl.lovestudy.utils;

import android.os.Build;

public class DeviceIdUtil {

    /**
     * The device's model name.
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
