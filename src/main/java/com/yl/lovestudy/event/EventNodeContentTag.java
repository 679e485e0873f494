package com.yl.lovestudy.event;

/**
 * A home group's tag was chosen: the group's cards are to be requested for it.
 */
public class EventNodeContentTag {
    private final int groupPosition;

    public EventNodeContentTag(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public int getGroupPosition() {
        return groupPosition;
    }
}
