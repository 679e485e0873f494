package com.yl.lovestudy.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * A date written as "yyyy-MM-dd[ HH:mm[:ss]]" in another pattern; one that doesn't parse is
     * given back as it is.
     */
    public static String str2Str(String date, String pattern) {
        if (date == null) return "";
        for (String from : PATTERNS) {
            try {
                Date parsed = new SimpleDateFormat(from, Locale.getDefault()).parse(date);
                return new SimpleDateFormat(pattern, Locale.getDefault()).format(parsed);
            } catch (ParseException e) {
                // the next pattern
            }
        }
        return date;
    }

    /**
     * The time from start to end, both in the pattern, as "mm:ss" ("H:mm:ss" from an hour on); ""
     * when either doesn't parse.
     */
    public static String getDuration(String pattern, String start, String end) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            long seconds = Math.max(0, (format.parse(end).getTime() - format.parse(start).getTime()) / 1000);
            if (seconds >= 3600) {
                return String.format(Locale.getDefault(), "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
            }
            return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    public static String date2Str(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Now, in the pattern.
     */
    public static String getTimeStr(String pattern) {
        return date2Str(new Date(), pattern);
    }

    /**
     * Now as a number, in a pattern of digits only ("yyyyMMdd" gives 20200305).
     */
    public static int getTime(String pattern) {
        return Integer.parseInt(getTimeStr(pattern));
    }

    /**
     * True when start comes before end, both in the pattern; false when either doesn't parse.
     */
    public static boolean timeCompare(String pattern, String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            return format.parse(start).before(format.parse(end));
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /**
     * No date: empty, or the zero date the server sends for a time not yet set.
     */
    public static boolean isEmptyDate(String date) {
        return date == null || date.isEmpty() || date.startsWith("0000");
    }

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat(PATTERNS[0], Locale.getDefault()).format(new Date());
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * A time as the feeds show it: "刚刚" within a minute, then minutes, hours, days ago (up to 7),
     * else its date; a time that can't be read as it is.
     */
    public static String getFriendlyTime(String time) {
        Date date = null;
        for (String pattern : PATTERNS) {
            try {
                date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
                break;
            } catch (ParseException | NullPointerException e) {
                // the next pattern
            }
        }
        if (date == null) return time == null ? "" : time;
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) return "刚刚";
        if (minutes < 60) return minutes + "分钟前";
        if (minutes < 24 * 60) return minutes / 60 + "小时前";
        if (minutes < 7 * 24 * 60) return minutes / (24 * 60) + "天前";
        return format(date, "yyyy-MM-dd");
    }

    /**
     * A duration in milliseconds as "mm:ss" ("hh:mm:ss" from an hour).
     */
    public static String millis2time(long millis) {
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
