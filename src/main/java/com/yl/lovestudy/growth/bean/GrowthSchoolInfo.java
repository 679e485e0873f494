package com.yl.lovestudy.growth.bean;

import java.io.Serializable;

/**
 * The school's page of a growth record: its text (paragraphs split by CRLF) and its pictures'
 * paths, comma-separated.
 */
public class GrowthSchoolInfo implements Serializable {
    private String content;
    private String pictures;

    public String getContent() {
        return content;
    }

    public String getPictures() {
        return pictures;
    }
}
