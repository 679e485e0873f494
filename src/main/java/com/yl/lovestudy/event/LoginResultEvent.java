package com.yl.lovestudy.event;

/**
 * The result of a WeChat share: 1 done, 2 failed, 3 cancelled.
 */
public class LoginResultEvent {
    private final int code;

    public LoginResultEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
