package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A teaching plan: its title and text, the kind of plan, who wrote it for which class, and when.
 * Missing fields stay null.
 */
public class TeachingPlanInfo implements Serializable {

    private String id;
    private String title;
    private String content;
    private String s_type;
    private String zhname;
    private String pic_url;
    private String class_name;
    private String create_time;
    private String date_prefix;
    private List<String> images;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * The kind of plan (a week's, a month's, a term's plan...).
     */
    public String getS_type() {
        return s_type;
    }

    public String getPlan() {
        return s_type;
    }

    /**
     * The teacher who wrote it.
     */
    public String getZhname() {
        return zhname;
    }

    public String getCreator() {
        return zhname;
    }

    public String getNickname() {
        return zhname;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getTime() {
        return create_time;
    }

    public String getCreateDate() {
        return create_time;
    }

    public String getDatePrefix() {
        return date_prefix;
    }

    public List<String> getImageList() {
        return images;
    }

    public boolean isTextOnly() {
        return images == null || images.isEmpty();
    }

    public boolean isSingleImage() {
        return images != null && images.size() == 1;
    }

    /**
     * Two images or more.
     */
    public boolean isMultiImage() {
        return images != null && images.size() > 1;
    }
}
