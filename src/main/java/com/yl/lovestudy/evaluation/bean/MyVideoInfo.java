package com.yl.lovestudy.evaluation.bean;

import com.yl.lovestudy.bean.Video;

import java.io.Serializable;

/**
 * One of the user's own videos that can be attached to an evaluation. select is the local
 * selection state and starts false.
 */
public class MyVideoInfo implements Serializable {

    private String vid;
    private Video vod_info;
    private boolean select;

    public String getVid() {
        return vid;
    }

    public Video getVod_info() {
        return vod_info;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
