/*
 * Marker event with no fields. The friend fragment answers it by moving focus to the friend grid.
 */
package com.yl.lovestudy.meeting.event;

public class EventFriendFocus {

    public EventFriendFocus() {

    }

}
