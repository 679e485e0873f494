/*
 * A serializable holder for a session token together with its expiry and a timestamp, both stored
 * as long values. It only stores them and does not compare the expiry against any clock itself.
 */
package com.yl.lovestudy.zd.bean;

import java.io.Serializable;

public class ZdAAAVerify implements Serializable {
    private String sessionToken;
    private long sessionExpire;
    private long timestamp;

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public long getSessionExpire() {
        return sessionExpire;
    }

    public void setSessionExpire(long sessionExpire) {
        this.sessionExpire = sessionExpire;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
