/*
 * Serializable read-only record of a uuid, name and picture url string, with no setters in the
 * class.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class NoListBean implements Serializable{
    private String uuid;
    private String name;
    private String pic_url;

    public String getPicUrl() {
        return pic_url;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }
}
