package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * A WeChat access token, with the openid of an authorised user or the ticket fetched with the
 * token, and when that ticket came.
 */
public class AccessToken implements Serializable {
    private String access_token;
    private String openid;
    private String ticket;
    private long longTime;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setLongTime(long longTime) {
        this.longTime = longTime;
    }
}
