/*
 * Serializable notice record that implements ContentPreview and IMarqueeViewData: the preview text
 * is its content and the marquee text its title, read from the same fields the plain getters
 * return. title and content are the only fields with setters.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

import com.yl.lovestudy.widget.ContentPreview;

@SuppressWarnings("all")
public class Notice implements Serializable, ContentPreview, IMarqueeViewData {

    private String id;

    private String create_time;

    private String last_time;

    private String title;

    private String content;

    private String sender_uuid;

    private String sender_name;

    public String getCreateTime() {
        return create_time;
    }

    public String getLastTime() {
        return last_time;
    }

    public String getSenderName() {
        return sender_name;
    }

    public String getSenderUuid() {
        return sender_uuid;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    /**
     * A notice flips by in the homes' marquee under its title.
     */
    @Override
    public String getText() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Changing title also changes getText, since both read the same field.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns content unchanged, so null content gives a null preview.
     */
    @Override
    public CharSequence getPreviewText() {
        return content;
    }
}
