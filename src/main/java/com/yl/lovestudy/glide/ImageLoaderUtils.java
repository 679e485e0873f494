package com.yl.lovestudy.glide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {

    /** 判断activity是否销毁
     * true 未销毁
     * false 已销毁
     */
    public static boolean assertValidRequest(Context context) {
        // Activity is checked first because every Activity is also a ContextWrapper. Only one
        // level of wrapping is unwrapped.
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            if (contextWrapper.getBaseContext() instanceof Activity) {
                Activity activity = (Activity) contextWrapper.getBaseContext();
                return !isDestroy(activity);
            }
        }
        // Contexts that lead to no Activity, such as the application context, count as valid.
        return true;
    }

    private static boolean isDestroy(Activity activity) {
        // A null Activity is treated as destroyed.
        if (activity == null) {
            return true;
        } else {
            return activity.isFinishing()
                    || activity.isDestroyed();
        }
    }
}
