/*
 * A plain year, month and day value. Its arithmetic goes through a cleared java.util.Calendar,
 * converting between its own 1-based months and Calendar's 0-based ones. Each plus method returns
 * a new object. Equality, hashing and the numeric keys all come from the yyyymmdd number, so two
 * objects with the same day are equal.
 */
package com.yl.lovestudy.widget.calendar.model;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A day of the calendar (month 1..12); new CalendarDate() is today.
 */
public class CalendarDate implements Serializable {
    public int year;
    public int month;
    public int day;

    public CalendarDate() {
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        // Calendar counts months from 0, so March is 2 there and 3 here.
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    private Calendar toCalendar() {
        Calendar c = Calendar.getInstance();
        // Clearing zeroes the hour, minute and other fields, so the result depends only on year,
        // month and day.
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    private static CalendarDate of(Calendar c) {
        return new CalendarDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The same day n months later (the month's last day where it has fewer days).
     */
    public CalendarDate plusMonths(int n) {
        // Calendar.add keeps the result inside the target month. 2020-01-31 plus 1 gives
        // 2020-02-29.
        Calendar c = toCalendar();
        c.add(Calendar.MONTH, n);
        return of(c);
    }

    public CalendarDate plusWeeks(int n) {
        // Whole weeks only. plusWeeks(-2) on 2020-03-05 gives 2020-02-20.
        return plusDays(7 * n);
    }

    public CalendarDate plusDays(int n) {
        Calendar c = toCalendar();
        // Crosses month and year ends. 2020-12-31 plus 1 gives 2021-01-01.
        c.add(Calendar.DAY_OF_MONTH, n);
        return of(c);
    }

    /**
     * 0 for Sunday to 6 for Saturday.
     */
    public int getWeekday() {
        // Calendar numbers Sunday as 1 to Saturday as 7, so the subtraction shifts that to 0 to 6.
        // 2020-03-05 was a Thursday and gives 4.
        return toCalendar().get(Calendar.DAY_OF_WEEK) - 1;
    }

    public int getDaysOfMonth() {
        // Counts leap years. February 2020 gives 29.
        return toCalendar().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 20200305 for 2020-03-05.
     */
    public int getYMD() {
        // Sorts in date order when compared as ints, as long as month and day are inside their
        // ranges.
        return year * 10000 + month * 100 + day;
    }

    /**
     * 202003 for March 2020.
     */
    public int getYM() {
        return year * 100 + month;
    }

    /**
     * "2020-03-05".
     */
    public String getStr_YMD() {
        // Zero-padded, so these strings also sort in date order.
        return String.format("%04d-%02d-%02d", year, month, day);
    }

    /**
     * "2020-03".
     */
    public String getStr_YM() {
        return String.format("%04d-%02d", year, month);
    }

    /**
     * "3月5日".
     */
    public String getStr_MD() {
        return month + "月" + day + "日";
    }

    /**
     * The key of the day in the status map: "2020-03-05".
     */
    public String toDateKey() {
        return getStr_YMD();
    }

    @Override
    public String toString() {
        return getStr_YMD();
    }

    @Override
    public boolean equals(Object o) {
        // Two objects with the same year, month and day are equal, whichever way they were built.
        return o instanceof CalendarDate && ((CalendarDate) o).getYMD() == getYMD();
    }

    @Override
    public int hashCode() {
        // Matches equals by using the same yyyymmdd number.
        return getYMD();
    }
}
