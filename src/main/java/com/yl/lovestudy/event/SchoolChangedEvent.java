package com.yl.lovestudy.event;

/**
 * Posted when the admin picked another school: the home redraws its header and reloads.
 */
public class SchoolChangedEvent {
}
