/*
 * An empty marker event; only its type carries meaning for receivers.
 */
package com.yl.lovestudy.event;

public class EventUnhandleLeaveCount {
}
