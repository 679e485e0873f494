package com.yl.lovestudy.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Holds a response code and three play addresses for one camera; getPlayUrl picks the address a
 * player should open.
 */
public class CameraPlayUrl implements Serializable {

    private int code;
    private String androidWebcamUrl;
    private String vlcRtspPlayUrl;
    private String webcamUrl;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getVlcRtspPlayUrl() {
        return vlcRtspPlayUrl;
    }

    public void setVlcRtspPlayUrl(String vlcRtspPlayUrl) {
        this.vlcRtspPlayUrl = vlcRtspPlayUrl;
    }

    public String getWebcamUrl() {
        return webcamUrl;
    }

    public void setWebcamUrl(String webcamUrl) {
        this.webcamUrl = webcamUrl;
    }

    public String getAndroidWebcamUrl() {
        return androidWebcamUrl;
    }

    public void setAndroidWebcamUrl(String androidWebcamUrl) {
        this.androidWebcamUrl = androidWebcamUrl;
    }

    public String getPlayUrl() {
        // Prefers androidWebcamUrl; when it is null or empty, webcamUrl is returned as it is, even
        // if that is empty too. vlcRtspPlayUrl is never picked here and is reached only through
        // its own getter.
        if (!TextUtils.isEmpty(androidWebcamUrl)) {
            return androidWebcamUrl;
        } else {
            return webcamUrl;
        }
    }
}
