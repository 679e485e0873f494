/*
 * Holds one picture consult item: its id, title, picture, text and vote options. Only the picture
 * can be given directly, through the constructor.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One picture of a picture consult, with its vote options.
 */
public class ConsultPicItem implements Serializable {
    private String id;
    private String title;
    private String picture;
    private String content;
    private List<DataItem> data;

    public ConsultPicItem() {
    }

    /**
     * Sets only the picture, so id, title, content and data stay null; getData then returns null
     * rather than an empty list.
     */
    public ConsultPicItem(String picture) {
        this.picture = picture;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getContent() {
        return content;
    }

    public List<DataItem> getData() {
        return data;
    }
}
