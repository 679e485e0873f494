// Stand-in for the NetEase call kit (com.netease.yunxin.nertc), not served: no media, the call is
// kept on this device. Only the members this app calls.
package com.netease.yunxin.nertc.ui.group;

/**
 * A member of a group call: the group, the account, whether it is the device's user, and its
 * state (0 called, 1 in the call).
 */
public class GroupMemberItem {
    private final String groupId;
    private final String accId;
    private boolean self;
    private int state;

    public GroupMemberItem(String groupId, String accId) {
        this.groupId = groupId;
        this.accId = accId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getAccId() {
        return accId;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
