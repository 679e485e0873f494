/*
 * Marker event with no fields. Its type alone is the message.
 */
package com.yl.lovestudy.meeting.event;

public class EventUpDateSystemMsg {
    
    public EventUpDateSystemMsg() {
        
    }

}
