package com.yl.lovestudy.sales.event;

/**
 * A student's class hours changed (hours added): the list of them loads again.
 */
public class CourseHourRefreshEvent {
}
