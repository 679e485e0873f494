package com.yl.lovestudy.sales.event;

/**
 * A scheduled course changed (booked, cancelled, opened): the course lists load again.
 */
public class CourseChangedEvent {
}
