package com.yl.lovestudy.evaluation.bean;

import java.io.Serializable;

/**
 * A recording listed for a live channel.
 */
public class ChannelVideo implements Serializable {

    private String vid;

    public String getVid() {
        return vid;
    }
}
