/*
 * Event holding newly added IM friends. The friend fragment turns them into account ids through
 * getFriendIds, then fetches and inserts those friends' profiles.
 */
package com.yl.lovestudy.meeting.event;

import com.netease.nimlib.sdk.friend.model.Friend;

import java.util.ArrayList;
import java.util.List;

public class EventUpDateFriend {
    private List<Friend> addFriends;

    public EventUpDateFriend(List<Friend> addFriends) {
        this.addFriends = addFriends;
    }

    public List<Friend> getAddFriends() {
        return addFriends;
    }

    public void setAddFriends(List<Friend> addFriends) {
        this.addFriends = addFriends;
    }

    /**
     * Maps each friend to its account in list order. If addFriends was set to null, the for-each
     * loop throws NullPointerException.
     */
    public List<String> getFriendIds(){
        List<String> ids = new ArrayList<>();
        for (Friend friend: addFriends){
            ids.add(friend.getAccount());
        }
        return ids;
    }
}
