package com.yl.lovestudy.sales.event;

/**
 * A course was added, changed or deleted: the course list loads again.
 */
public class CourseManagementRefreshEvent {
}
