package com.yl.lovestudy.sales.event;

/**
 * A course package was added or changed: the package list loads again.
 */
public class CoursePackageChangedEvent {
}
