/*
 * Serializable message record with sender, content, time and read-status strings plus a list of
 * MessageReadInfo entries; canDel is the only field with a setter, so it can be changed in place.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

public class Message implements Serializable {

    private String id;

    private String create_time;

    private String content;

    private String sender_uuid;

    private String sender_name;

    private String read_status;

    private String read_time;

    private String canDel;

    /**
     * getReadInfo returns this same list instance, so a caller's changes show up in this object.
     */
    private List<MessageReadInfo> readInfo;

    public String getCanDel() {
        return canDel;
    }

    public String getCreateTime() {
        return create_time;
    }

    public List<MessageReadInfo> getReadInfo() {
        return readInfo;
    }

    public String getReadStatus() {
        return read_status;
    }

    public String getSenderName() {
        return sender_name;
    }

    public void setCanDel(String canDel) {
        this.canDel = canDel;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }
}
