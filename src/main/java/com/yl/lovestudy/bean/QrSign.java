/*
 * Collects the data of one QR-code sign-in: reason, text, time, type, address and coordinates.
 * Every field is written through a setter, but only the address can be read back through this
 * class.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * 二维码扫码签到对象
 */
public class QrSign implements Serializable {
    private String reason;
    private String signText;
    private String signTime;
    private String signType;
    private String signaddr;
    /**
     * Latitude and longitude are stored as strings, so setting them checks neither the number
     * format nor the range.
     */
    private String signlat;
    private String signlng;

    public String getSignaddr() {
        return signaddr;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSignText(String signText) {
        this.signText = signText;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setSignaddr(String signaddr) {
        this.signaddr = signaddr;
    }

    public void setSignlat(String signlat) {
        this.signlat = signlat;
    }

    public void setSignlng(String signlng) {
        this.signlng = signlng;
    }
}
