package com.yl.lovestudy.evaluation.bean;

import java.io.Serializable;

/**
 * The video cloud's answer to a channel's recordings query: its code and the recordings.
 */
public class ChannelVideoResult implements Serializable {

    private int code;
    private ChannelVideoRet ret;

    public int getCode() {
        return code;
    }

    public ChannelVideoRet getRet() {
        return ret;
    }
}
