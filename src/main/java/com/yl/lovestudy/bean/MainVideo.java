package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * A video played on the home page (the "video" list of VideoInfo); path is its address.
 */
public class MainVideo implements Serializable {

    private String path;
    private String title;

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }
}
