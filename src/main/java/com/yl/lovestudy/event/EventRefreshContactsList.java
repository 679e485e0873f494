/*
 * An empty marker event; receivers react to its type alone, since it carries no data.
 */
package com.yl.lovestudy.event;

public class EventRefreshContactsList {

    public EventRefreshContactsList() {
    }
}
