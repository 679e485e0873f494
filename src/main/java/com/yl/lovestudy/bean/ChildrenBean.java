/*
 * Holds a child entry with id, pinyin, display text and class id. The setters for id, pinyin and
 * text let it be filled in locally as well as from data; class_id can only be read, and isSelected
 * has no accessor here.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class ChildrenBean implements Serializable{

    /**
     * id : 0357b0f8f594b83079cab3eeb259a9be
     * class_id : 0c1669f6c57f98244365cc127abdc155
     */

    private String id;
    private String pinyin;
    private String text;
    private String class_id;
    private boolean isSelected;

    public String getClassId() {
        return class_id;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getText() {
        return text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getId() {
        return id;
    }
}
