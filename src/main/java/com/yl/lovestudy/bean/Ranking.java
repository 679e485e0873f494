package com.yl.lovestudy.bean;

/**
 * One place of the red-flower ranking: who, with his picture, and his flowers.
 */
public class Ranking {
    private String name;
    private String pic_url;
    private String value;

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return pic_url;
    }

    public String getValue() {
        return value;
    }
}
