package com.yl.lovestudy.db;

/**
 * A cached answer: the json that a tag (what was asked) gave for a user, in the DATA_CACHE table.
 */
public class DataCache {
    private Long id;
    private String user;
    private String tag;
    private String json;

    public DataCache(Long id, String user, String tag, String json) {
        this.id = id;
        this.user = user;
        this.tag = tag;
        this.json = json;
    }

    public DataCache() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
