package com.yl.lovestudy.sales.event;

/**
 * A scheduled course was added or changed: the month schedule and the day's courses load again.
 */
public class CurriculumRefreshEvent {
}
