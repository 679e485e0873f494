/*
 * Serializable read-only record of one receiver's name, picture, uuid and read status as strings,
 * held in lists by Message; id, msg_id and read_time have no getters.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class MessageReadInfo implements Serializable{
    private String id;

    private String msg_id;

    private String receive_uuid;

    private String receive_name;

    private String receive_pic;

    private String read_status;

    private String read_time;

    public String getReadStatus() {
        return read_status;
    }

    public String getReceiveName() {
        return receive_name;
    }

    public String getReceivePic() {
        return receive_pic;
    }

    public String getReceiveUuid() {
        return receive_uuid;
    }
}
