package com.yl.lovestudy.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.yl.lovestudy.meeting.utils.TimeUtil;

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

    /**
     * A date written in the pattern; null when it doesn't parse.
     */
    public static Date parse(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * The days a course strip offers, from today: seven "yyyy-MM-dd".
     */
    public static java.util.List<String> getDayList() {
        java.util.List<String> days = new java.util.ArrayList<>();
        java.util.Calendar day = java.util.Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            days.add(format(day.getTime(), "yyyy-MM-dd"));
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /**
     * The week day of a "yyyy-MM-dd" date: "周一" to "周日"; "" when it doesn't parse.
     */
    public static String getWeekOfDate(String date) {
        Date parsed = parse(date, "yyyy-MM-dd");
        if (parsed == null) return "";
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTime(parsed);
        return new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"}[day.get(java.util.Calendar.DAY_OF_WEEK) - 1];
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * A server time ("yyyy-MM-dd[ HH:mm[:ss]]") as a list shows it (TimeUtil's form: "HH:mm" today,
     * "昨天 HH:mm", ...); one that doesn't parse is given back as it is.
     */
    public static String getFriendlyTime(String date) {
        if (date == null) return "";
        for (String from : PATTERNS) {
            try {
                Date parsed = new SimpleDateFormat(from, Locale.getDefault()).parse(date);
                return TimeUtil.getTimeShowString(parsed.getTime(), false);
            } catch (ParseException e) {
                // the next pattern
            }
        }
        return date;
    }
}
