package com.yl.lovestudy.sales.event;

/**
 * The cameras of a course changed: the course's camera screen loads them again.
 */
public class MonitorRefreshMessage {
}
