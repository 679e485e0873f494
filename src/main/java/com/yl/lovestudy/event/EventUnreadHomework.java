/*
 * A data-free event class whose type is the whole message.
 */
package com.yl.lovestudy.event;

public class EventUnreadHomework {
}
