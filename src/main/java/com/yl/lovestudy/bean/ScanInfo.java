package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * What a scanned QR code holds: the sign-in code of a school's gate and when it was made.
 */
public class ScanInfo implements Serializable {
    private String code;
    private long time;
    private String type;
    private String url;

    public String getCode() {
        return code;
    }

    public long getTime() {
        return time;
    }

    /**
     * A TV's login code (type "loginTv"): the phone confirms it at url.
     */
    public boolean isLoginTv() {
        return "loginTv".equals(type);
    }

    public String getUrl() {
        return url;
    }
}
