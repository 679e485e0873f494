package com.yl.lovestudy.widget.calendar.interf;

import android.graphics.Canvas;

import com.yl.lovestudy.widget.calendar.view.Day;

/**
 * Draws one day of a calendar page on the page's canvas.
 */
public interface CalendarDayCell {
    void drawDay(Canvas canvas, Day day);

    CalendarDayCell copy();
}
