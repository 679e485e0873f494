/*
 * Serializable holder for a list of ChannelVideo entries and a separate totalRecords count. Its
 * getters and setters only store and return the fields, so the list may be null.
 */
package com.yl.lovestudy.evaluation.bean;

import java.io.Serializable;
import java.util.List;

public class ChannelVideoRet implements Serializable {
    private int totalRecords;
    private List<ChannelVideo> videoList;

    public List<ChannelVideo> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<ChannelVideo> videoList) {
        this.videoList = videoList;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }
}
