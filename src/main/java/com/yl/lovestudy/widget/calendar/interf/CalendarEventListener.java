package com.yl.lovestudy.widget.calendar.interf;

import com.yl.lovestudy.widget.calendar.model.CalendarDate;

/**
 * A day of the calendar was tapped.
 */
public interface CalendarEventListener {
    void onSelectDate(CalendarDate date);
}
