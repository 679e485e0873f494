/*
 * Describes a playable video: three quality URLs, a name, a thumbnail, an id and a flag marking
 * live streams.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class VideoOption implements Serializable {
    private String videoUrlSD;
    private String videoUrlMD;
    private String videoUrlHD;
    private String videoName;
    private String thumbnail;

    private boolean isLive = false;
    private String id;

    /**
     * Leaves every string null and isLive false.
     */
    public VideoOption(){

    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoUrlHD() {
        return videoUrlHD;
    }

    public String getVideoUrlMD() {
        return videoUrlMD;
    }

    public String getVideoUrlSD() {
        return videoUrlSD;
    }

    public boolean isLive() {
        return isLive;
    }

    public String getId() {
        return id;
    }

    /**
     * Sets only the HD URL. videoUrlSD and videoUrlMD stay null, so asking an object built here
     * for standard or medium quality returns null.
     */
    public VideoOption(String id,String videoName, String videoUrlHD, String thumbnail,boolean isLive) {
        this.id = id;
        this.videoName = videoName;
        this.thumbnail = thumbnail;
        this.videoUrlHD = videoUrlHD;
        this.isLive = isLive;
    }
}
