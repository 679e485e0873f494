/*
 * Checks whether every permission in an array is granted and, when access is refused, shows a
 * reminder dialog whose button opens the system settings through JumpPermissionManagement with
 * SETTING_REQUEST_CODE. One lazily created instance, reached through getInstance, holds no state
 * of its own.
 */
package com.netease.nim.uikit.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionShowUtils {

    /**
     * The settings screen is opened with this code, so a caller matching that result must use the
     * same value; it is not final, so reassigning it changes later launches.
     */
    public static int SETTING_REQUEST_CODE = 520;
    private static PermissionShowUtils mInstance = null;

    private PermissionShowUtils() {
    }

    public static PermissionShowUtils getInstance() {
        if (mInstance == null) {
            synchronized (PermissionShowUtils.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (mInstance == null) {
                    mInstance = new PermissionShowUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Stops at the first permission not granted and returns false; a null or empty array returns
     * true.
     */
    public boolean checkSelfPermission(Context context, String[] permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Applies the same grant test against the activity itself, so it gives the same answer as
     * checkSelfPermission for the same array.
     */
    public boolean checkSelfRationalePermission(Activity activity, String[] permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                    return false;
            }
        }
        return true;
    }

    public void showPermissionSetting(final Activity activity, String content) {
        final RemindDialog dialog = RemindDialog.buildDialog(activity, content);
        dialog.setButtonText("去设置");
        dialog.setButtonTextColor(0xff7d7dff);
        dialog.setContentTextColor(0xff333333);
        // Opens settings first and then dismisses, so the dialog closes only after the jump has
        // been started.
        dialog.setOnDialogClickListener(view -> {
            JumpPermissionManagement.goToSetting(activity, SETTING_REQUEST_CODE);
            dialog.dismiss();
        });
        dialog.show();
    }
}
