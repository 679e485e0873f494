/*
 * Constants that pair each permission, or group of permissions, with the Chinese tip shown when
 * the user must turn it on in the settings. Screens read them to ask for access and to explain a
 * refusal.
 */
package com.yl.lovestudy.utils;

import android.Manifest;

/**
 * The permissions the screens ask for, with the text that tells the user why.
 */
public class PermissionCodes {
    public static final String CALL_PHONE = Manifest.permission.CALL_PHONE;
    public static final String CALL_PHONE_TIP = "拨打电话需要电话权限，请在设置中开启";
    public static final String SCAN_PERMISSION = Manifest.permission.CAMERA;
    public static final String SCAN_PERMISSION_TIP = "扫一扫需要相机权限，请在设置中开启";
    /**
     * This pair is asked for together for recording, and TIP is its message.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String TIP = "录音需要麦克风和存储权限，请在设置中开启";
    public static final String PERMISSION_READ_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String PERMISSION_DIALOG = "选择音乐需要存储权限，请在设置中开启";
    /**
     * This is the same permission as PERMISSION_READ_STORAGE, under a second name for asking
     * again.
     */
    public static final String PERMISSION_RETRY = PERMISSION_READ_STORAGE;
}
