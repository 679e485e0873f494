package com.yl.lovestudy.event;

/**
 * A camera was switched on or off: the camera list loads again.
 */
public class MonitorChangedEvent {
}
