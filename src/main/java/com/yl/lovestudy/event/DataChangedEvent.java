package com.yl.lovestudy.event;

/**
 * Posted when data that several pages show has changed: a page that gets it loads again.
 */
public class DataChangedEvent {
}
