package com.yl.lovestudy.evaluation.bean;

import java.io.Serializable;

/**
 * A live channel of the video cloud: its id, the address the camera pushes to and the address
 * viewers pull from.
 */
public class LiveRoom implements Serializable {

    private String cid;
    private String pushUrl;
    private String rtmpPullUrl;

    public String getCid() {
        return cid;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getRtmpPullUrl() {
        return rtmpPullUrl;
    }
}
