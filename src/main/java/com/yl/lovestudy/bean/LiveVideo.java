/*
 * Serializable read-only video record exposing its name, user_name and four url strings.
 * description is typed Object, so it can hold any value.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class LiveVideo implements Serializable{
    private long createTime;

    private Object description;

    private int status;

    private String videoName;

    private int duration;

    private String height;

    private String user_name;

    private String pic_url;

    private String origUrl;

    /**
     * sdMp4Url and origUrl are separate addresses; neither getter falls back to the other when one
     * is null.
     */
    private String sdMp4Url;

    private String snapshotUrl;

    private String width;

    public String getOrigUrl() {
        return origUrl;
    }

    public String getPicUrl() {
        return pic_url;
    }

    public String getSdMp4Url() {
        return sdMp4Url;
    }

    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    public String getUserName() {
        return user_name;
    }

    public String getVideoName() {
        return videoName;
    }
}
