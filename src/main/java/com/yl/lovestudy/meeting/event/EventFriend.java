/*
 * Event that carries a list of user infos. The friend fragment passes this list to its adapter's
 * filterGroupUserSelect.
 */
package com.yl.lovestudy.meeting.event;

import com.yl.lovestudy.meeting.bean.IMUserInfo;

import java.util.List;

public class EventFriend {
    private List<IMUserInfo> imUserInfoList;

    public List<IMUserInfo> getImUserInfoList() {
        return imUserInfoList;
    }

    public EventFriend(List<IMUserInfo> userInfoList) {
        imUserInfoList = userInfoList;
    }
}
