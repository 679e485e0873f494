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

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
