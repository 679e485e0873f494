// Stand-in for the maker's IM module (com.netease.nim.yl), not in the sources: the user's IM
// notification settings, kept for the run. Only the members this app calls.
package com.netease.nim.yl.config.preference;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

public class UserPreferences {
    private static boolean notificationToggle = true;
    private static StatusBarNotificationConfig statusConfig;

    public static boolean getNotificationToggle() {
        return notificationToggle;
    }

    public static StatusBarNotificationConfig getStatusConfig() {
        return statusConfig;
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        statusConfig = config;
    }
}
