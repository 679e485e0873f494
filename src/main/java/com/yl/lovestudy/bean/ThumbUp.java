package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * A like on a content: who gave it (name, avatar) and when.
 */
public class ThumbUp implements Serializable {
    private String name;
    private String avatar;
    private String create_time;

    public String getName() {
        return name;
    }

    public String getTime() {
        return create_time;
    }

    public String getAvatarPath() {
        return avatar;
    }
}
