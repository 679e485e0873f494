package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * The QR code a TV shows for logging in; path is the address of the code image.
 */
public class LoginQrCode implements Serializable {

    private String path;

    public String getPath() {
        return path;
    }
}
