/*
 * Serializable receiver entry whose uuid, name, letters, picture url and s_name can all be read
 * and replaced, plus a selected flag; ismaster has neither getter nor setter.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class MessageReceiverEntity implements Serializable {
    private String uuid;
    private String name;
    /**
     * letters has a setter, so a caller can assign it after the entry is filled.
     */
    private String letters;
    private String pic_url;
    private String ismaster;
    private String s_name;

    /**
     * A primitive boolean, so a new entry is unselected until setSelected(true) is called.
     */
    private boolean selected;

    public String getLetters() {
        return letters;
    }

    public String getPicUrl() {
        return pic_url;
    }

    public String getSName() {
        return s_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setSName(String s_name) {
        this.s_name = s_name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
