package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * What a scanned QR code holds: the sign-in code of a school's gate and when it was made.
 */
public class ScanInfo implements Serializable {
    private String code;
    private long time;

    public String getCode() {
        return code;
    }

    public long getTime() {
        return time;
    }
}
