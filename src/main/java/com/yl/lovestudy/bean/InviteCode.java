package com.yl.lovestudy.bean;

/**
 * A family invitation: the server's path of its QR-code picture.
 */
public class InviteCode {
    private String path;

    public String getPath() {
        return path;
    }
}
