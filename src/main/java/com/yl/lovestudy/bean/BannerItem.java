package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * One home-page banner image; path is relative to the base URL.
 */
public class BannerItem implements Serializable {

    private String path;

    public BannerItem() {
    }

    public BannerItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
