package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * A text to show as a page under a title (a notice, a message, a plan's summary).
 */
public class WebDetails implements Serializable {
    private final String title;
    private final String content;

    public WebDetails(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
