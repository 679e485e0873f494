// Stand-in for the maker's IM module (com.netease.nim.yl), which is not in the sources and not
// served. Only the members this app calls.
package com.netease.nim.yl.config.preference;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The user's notification settings: whether messages notify, and the status bar settings.
 */
public class UserPreferences {
    private static boolean sNotificationToggle = true;
    private static StatusBarNotificationConfig sStatusConfig;

    public static boolean getNotificationToggle() {
        return sNotificationToggle;
    }

    public static void setNotificationToggle(boolean on) {
        sNotificationToggle = on;
    }

    public static StatusBarNotificationConfig getStatusConfig() {
        return sStatusConfig;
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        sStatusConfig = config;
    }
}
