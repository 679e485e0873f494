package com.yl.lovestudy.utils;

import android.Manifest;

/**
 * The permission groups that the screens ask for.
 */
public class PermissionsUtils {
    /**
     * Recording a video: the camera, the microphone and the storage to keep it.
     */
    public static final String[] RECORD_VIDEO = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
