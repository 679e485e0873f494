package com.yl.lovestudy.event;

/**
 * The code WeChat gives when the user allowed the WeChat login.
 */
public class WxAuthCodeEvent {
    private final String code;

    public WxAuthCodeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
