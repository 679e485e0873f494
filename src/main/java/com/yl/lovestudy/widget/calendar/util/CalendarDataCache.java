package com.yl.lovestudy.widget.calendar.util;

import com.yl.lovestudy.widget.calendar.model.CalendarDate;

import java.util.HashMap;

/**
 * What the calendar's day cells show beside the date: a status ("正常", "迟到"...) by day
 * ("yyyy-MM-dd"), for all calendars of the screen.
 */
public class CalendarDataCache {
    private static HashMap<String, String> statusMap = new HashMap<>();

    public static void init() {
        clear();
    }

    public static void clear() {
        statusMap = new HashMap<>();
    }

    public static HashMap<String, String> getStatusMap() {
        return statusMap;
    }

    public static void setStatusMap(HashMap<String, String> map) {
        statusMap = map == null ? new HashMap<>() : map;
    }

    public static CalendarDate getSundayWeekStart(CalendarDate date) {
        return date.plusDays(-date.getWeekday());
    }

    public static CalendarDate getMondayWeekStart(CalendarDate date) {
        return date.plusDays(-((date.getWeekday() + 6) % 7));
    }
}
