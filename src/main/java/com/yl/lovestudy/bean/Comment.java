package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * A comment on a content: who wrote it (uuid, name, avatar), when, its text, a picture, and the
 * text it answers.
 */
public class Comment implements Serializable {
    private String id;
    private String uuid;
    private String name;
    private String avatar;
    private String content;
    private String original_content;
    private String image_url;
    private String create_time;
    private String c_id;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getOriginalContent() {
        return original_content;
    }

    public String getImageUrl() {
        return image_url;
    }

    public String getCreateTime() {
        return create_time;
    }

    /**
     * The commented content's id (my comments).
     */
    public String getCId() {
        return c_id;
    }
}
