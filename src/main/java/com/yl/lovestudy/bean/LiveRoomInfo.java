/*
 * Serializable read-only record of a room's ids, name, icon, status and stream urls. Only some
 * fields have getters and none has a setter, so values come solely from how the object was filled.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class LiveRoomInfo implements Serializable{
    private String id;

    private String cid;

    private String code;

    private String icon;

    private String ctime;

    private String roomid;

    /**
     * pushurl and rtmppullurl are the only stream addresses readable here; httppullurl and
     * hlspullurl have no getters.
     */
    private String pushurl;

    private String name;

    private String status;

    private String type;

    private String httppullurl;

    private String hlspullurl;

    private String rtmppullurl;

    private String man_code;

    private String school_code;

    public String getCid() {
        return cid;
    }

    public String getManCode() {
        return man_code;
    }

    public String getPushurl() {
        return pushurl;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getRtmppullurl() {
        return rtmppullurl;
    }

    public String getStatus() {
        return status;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
