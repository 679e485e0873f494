package com.yl.lovestudy.utils;

import java.util.Locale;

/**
 * A play time as the players show it: minutes and seconds ("03:05"), hours when there are any.
 */
public class DateUtils2 {

    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
