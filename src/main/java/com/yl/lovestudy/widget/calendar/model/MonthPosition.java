package com.yl.lovestudy.widget.calendar.model;

/**
 * Where a day shown on a month's page lies: in the month before, the month, or the month after.
 */
public enum MonthPosition {
    PAST_MONTH, CURRENT_MONTH, NEXT_MONTH
}
