package com.yl.lovestudy.widget.calendar.component;

/**
 * How a calendar page shows: a month or a week, starting on Sunday or Monday.
 */
public class CalendarComponent {
    public enum CalendarMode {MONTH, WEEK}

    public enum Weekday {Sunday, Monday}

    private CalendarMode calendarMode = CalendarMode.MONTH;
    private Weekday weekStartDay = Weekday.Sunday;

    public CalendarMode getCalendarMode() {
        return calendarMode;
    }

    public void setCalendarMode(CalendarMode calendarMode) {
        this.calendarMode = calendarMode;
    }

    public Weekday getWeekStartDay() {
        return weekStartDay;
    }

    public void setWeekStartDay(Weekday weekStartDay) {
        this.weekStartDay = weekStartDay;
    }
}
