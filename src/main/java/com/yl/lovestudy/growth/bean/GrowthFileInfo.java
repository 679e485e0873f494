package com.yl.lovestudy.growth.bean;

import java.io.Serializable;

/**
 * One page of a growth record: its title and date text, the picker's media type for its pictures,
 * its state ("1" finished, "0" draft), its template, how many pages the record has, the page's
 * title and function texts, and whether nothing may be added to it.
 */
public class GrowthFileInfo implements Serializable {
    private String title;
    private String content;
    private int mediaType;
    private String status;
    private String templateId;
    private int pageCount;
    private String titleStr;
    private String functionStr;
    private boolean addDisabled;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getStatus() {
        return status;
    }

    public String getTemplateId() {
        return templateId;
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public String getFunctionStr() {
        return functionStr;
    }

    public boolean isAddDisabled() {
        return addDisabled;
    }
}
