package com.yl.lovestudy.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.provider.Settings;

public class AppUtils {

    /**
     * The installed version code, 0 when the package can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The device's id for the server's login and SMS checks: the system's id of this device with
     * the account it is asked for.
     */
    public static String getIMEI(Context context, String account) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return (androidId == null ? "" : androidId) + account;
    }

    /**
     * The NetEase app key, from the manifest's meta-data "com.netease.nim.appKey"; null without one.
     */
    public static String readAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("com.netease.nim.appKey");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The installed version name, "" when the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A picture path of the server made absolute; an absolute or empty one stays as it is.
     */
    public static String formatUrl(String url) {
        if (!android.text.TextUtils.isEmpty(url) && !url.startsWith("http")) {
            return com.yl.lovestudy.Constant.getBaseUrl() + url;
        }
        return url;
    }

    /**
     * The paths of a list joined by the separator, each made absolute.
     */
    public static java.util.List<String> splitPath(String path, String separator) {
        java.util.List<String> list = new java.util.ArrayList<>();
        if (!android.text.TextUtils.isEmpty(path)) {
            for (String str : path.split(separator)) {
                list.add(formatUrl(str));
            }
        }
        return list;
    }
}
