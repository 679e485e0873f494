package com.yl.lovestudy.widget.calendar.view;

import com.yl.lovestudy.widget.calendar.model.CalendarDate;
import com.yl.lovestudy.widget.calendar.model.MonthPosition;

/**
 * A cell of a calendar page: its date, row and column, and whether it is of the page's month.
 */
public class Day {
    private final CalendarDate date;
    private final int row;
    private final int column;
    private final MonthPosition monthPosition;

    public Day(CalendarDate date, int row, int column, MonthPosition monthPosition) {
        this.date = date;
        this.row = row;
        this.column = column;
        this.monthPosition = monthPosition;
    }

    public CalendarDate getDate() {
        return date;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public MonthPosition getMonthPosition() {
        return monthPosition;
    }
}
