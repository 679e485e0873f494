package com.yl.lovestudy.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open screens, so that a screen can close another one.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> mActivities = new Stack<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void pushActivity(Activity activity) {
        mActivities.push(activity);
    }

    public void popActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes every open screen of that class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new java.util.ArrayList<>(mActivities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }
}
