/*
 * Describes a banner entry with a path, a video path, a title and a picture flag. All four fields
 * can be both read and assigned through getters and setters, and the flag uses the isPicture and
 * setPicture pair.
 */
package com.yl.lovestudy.sales.bean;

import java.io.Serializable;

/**
 * app动画广告
 */
public class SaleBanner implements Serializable {

    private String path;//资源路径
    private String videoPath;
    private boolean isPicture;
    private String title;//标题

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public boolean isPicture() {
        return isPicture;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPicture(boolean picture) {
        isPicture = picture;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
