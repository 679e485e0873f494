package com.yl.lovestudy.meeting.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One call of the meeting history. out_uuid is the caller and calledUserIds the called users;
 * start_time and end_time are "yyyy-MM-dd HH:mm:ss" strings and direction is the text shown for
 * the call's direction.
 */
public class History implements Serializable {

    private String out_uuid;
    private List<String> calledUserIds;
    private String start_time;
    private String end_time;
    private String direction;
    private boolean connect;
    private List<MemberInfo> member_info;

    public String getOut_uuid() {
        return out_uuid;
    }

    public List<String> getCalledUserIds() {
        return calledUserIds;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getDirection() {
        return direction;
    }

    /**
     * Whether the call was answered.
     */
    public boolean isConnect() {
        return connect;
    }

    public List<MemberInfo> getMember_info() {
        return member_info;
    }

    /**
     * A member of the call, shown by name and avatar.
     */
    public static class MemberInfo implements Serializable {

        private String name;
        private String pic_url;

        public String getName() {
            return name;
        }

        public String getPic_url() {
            return pic_url;
        }
    }
}
