/*
 * Holds one online-classroom timetable entry as plain strings that are read through getters only.
 * No code here assigns a field, so each getter returns null until the object is filled from
 * outside, for example by deserialization.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * 空中教室-课程表
 */
public class PlayRoom implements Serializable {
    private String ctime;
    private String end_time;
    private String icon;
    private String id;
    private String room_name;
    private String start_time;
    private String timeid;

    public String getId() {
        return id;
    }

    public String getCtime() {
        return ctime;
    }

    public String getEndTime() {
        return end_time;
    }

    public String getRoomName() {
        return room_name;
    }

    public String getStartTime() {
        return start_time;
    }

    public String getTimeid() {
        return timeid;
    }

    public String getIcon() {
        return icon;
    }
}
