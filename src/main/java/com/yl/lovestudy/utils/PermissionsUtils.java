package com.yl.lovestudy.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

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

    /**
     * Clocking in at a place: the position.
     */
    public static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Scanning a QR code: the camera.
     */
    public static final String[] SCAN = {
            Manifest.permission.CAMERA
    };

    /**
     * The request code of the app's settings page, opened where a permission was refused for good.
     */
    public static final int SETTINGS_REQUEST_CODE = 4001;

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The app's page of the system settings, where the user can grant what he refused.
     */
    public static void openSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }
}
