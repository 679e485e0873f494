package com.yl.lovestudy.utils;

/**
 * The permission groups that the screens ask for.
 */
public class PermissionsUtils {
    public static String[] RECORD_VIDEO = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
}
