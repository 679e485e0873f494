package com.yl.lovestudy.meeting.event;

import com.netease.yunxin.nertc.ui.group.GroupMemberItem;

/**
 * A member of the group call picked to be shown in the large view.
 */
public class EventGroupMember {
    private GroupMemberItem groupMemberItem;

    public EventGroupMember(GroupMemberItem groupMemberItem) {
        this.groupMemberItem = groupMemberItem;
    }

    public GroupMemberItem getGroupMemberItem() {
        return groupMemberItem;
    }
}
