/*
 * Holds Android permission name arrays, each paired by name prefix with a Chinese tip string
 * explaining the request, for recording, storage, video capture, photos, location and calls. All
 * fields are public, static and not final, so any caller can replace them at runtime.
 */
package com.netease.nim.uikit.permissions;

/**
 * 权限提示语
 */

public class PermissionsUtils {

    /**
     * 语音权限：
     */
    public static String[] RECORD = new String[]{"android.permission.RECORD_AUDIO"};
    public static String RECORD_TIPS = "为了确保您能使用手机录音、录音文件存储服务，" +
            "并能保存设备中,发送语音给好友," +
            "示例应用需要申请您的存储和录音权限，" +
            "允许后，您可以随时通过手机系统设置对授权进行管理";

    /**
     * 读写内存权限
     */
    public static String[] STORE_FILE = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static String STORE_FILE_TIPS = "为了确保您能使用查看手机里面的文件(视频或者图片)，" +
            "选择图片视频发送给好友,,示例应用需要申请您的存储权限，" +
            "允许后，您可以随时通过手机系统设置对授权进行管理";

    /**
     * 录制视频
     */
    public static String[] RECORD_VIDEO = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
    /**
     * RECORD_VIDEO and AVCHAT list the same two permissions, so a grant check on either gives the
     * same result and only the tip text differs.
     */
    public static String RECORD_VIDEO_TIPS = "为了确保您能使用拍摄视频和录制视频声音并能保存设备中、选择聊天发送给好友," +
            "示例应用需要申请您的存储、录音和相机权限，允许后，您可以随时通过手机系统设置对授权进行管理";

    /**
     * 拍摄图片
     */
    public static String[] PIC = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static String PIC_TIPS = "为了确保您能使用拍摄图片服务并能保存设备中,选择聊天发送给好友，" +
            "示例应用需要申请您的存储和相机权限，允许后，您可以随时通过手机系统设置对授权进行管理";

    /**
     * 定位权限
     */
    public static String[] LOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_LOCATION_EXTRA_COMMANDS"};
    public static String LOCATION_TIPS = "为了确保您能使用定位获取当前位置服务,选择聊天发送位置给好友，" +
            "示例应用需要申请您的定位权限，允许后，您可以随时通过手机系统设置对授权进行管理";


    public static String[] AVCHAT = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
    public static String AVCHAT_TIPS = "为了确保您能使用视频通话或者语音通话服务," +
            "示例应用需要申请您的手机录音和相机权限，允许后，您可以随时通过手机系统设置对授权进行管理";


}
