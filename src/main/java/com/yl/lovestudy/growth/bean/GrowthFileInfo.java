package com.yl.lovestudy.growth.bean;

import java.io.Serializable;

/**
 * A growth page's text: its title, its content and the kind of media it takes.
 */
public class GrowthFileInfo implements Serializable {
    private String title;
    private String content;
    private int mediaType;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getMediaType() {
        return mediaType;
    }
}
