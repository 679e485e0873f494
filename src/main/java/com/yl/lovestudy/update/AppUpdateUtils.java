/*
 * Helpers for the in-app update: naming and placing the downloaded build, reading the app's label
 * and icon, testing whether the app is in the foreground, and handing the build to the system
 * installer through a FileProvider URI.
 */
package com.yl.lovestudy.update;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.yl.lovestudy.App;

import java.io.File;
import java.util.List;

/**
 * What the download service needs of the app: where the new build goes, its name, and its install.
 */
public class AppUpdateUtils {

    /**
     * The build's file name: app_name, else the last part of its address.
     */
    public static String getApkName(UpdateAppBean updateApp) {
        if (!TextUtils.isEmpty(updateApp.getApp_name())) {
            return updateApp.getApp_name();
        }
        String url = updateApp.getApp_urls();
        // Without an app_name, the name is whatever follows the last '/': "a/b/app.apk" gives
        // "app.apk". A URL with no '/' is used whole, because lastIndexOf returns -1.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * The folder of the downloads, ending with a separator.
     */
    public static String getAppFilePath(UpdateAppBean updateApp) {
        // This only builds the path to the "update" folder in the cache directory and does not
        // create it.
        return new File(App.getInstance().getCacheDir(), "update").getPath() + File.separator;
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return context.getPackageManager().getApplicationLabel(info).toString();
    }

    public static Drawable getAppIcon(Context context) {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Math.max keeps each side at least 1 px, because a drawable with no intrinsic size
        // reports -1 and createBitmap rejects a size of zero or less.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static boolean isAppOnForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // A null process list counts as not being in the foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only this package's process at IMPORTANCE_FOREGROUND counts, so a visible or service
            // importance returns false.
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the system's installer on the downloaded build.
     */
    public static void installApp(Context context, File appFile) {
        context.startActivity(getInstallAppIntent(context, appFile));
    }

    public static Intent getInstallAppIntent(Context context, File appFile) {
        // The authority must match a provider declared as the package name plus ".fileprovider". A
        // file outside that provider's paths makes getUriForFile throw.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", appFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the installer, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
