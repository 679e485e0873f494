package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One monitor camera. url, stream, vsea_u and vsea_p are what the play address is requested with;
 * category is the name of the group it was listed under. status is "正常" while the camera is on
 * and "停用" while it is off.
 */
public class MonitorItem implements Serializable {

    /**
     * Status text of a camera that is on.
     */
    private static final String STATUS_ON = "正常";

    private String id;
    private String title;
    private String category;
    private String url;
    private String stream;
    private String vsea_u;
    private String vsea_p;
    private String videoUrl;
    private String picUrl;
    private String camera_pic;
    private String openTime;
    private List<String> openTimeList;
    private String status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStream() {
        return stream;
    }

    public String getVsea_u() {
        return vsea_u;
    }

    public String getVsea_p() {
        return vsea_p;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getCamera_pic() {
        return camera_pic;
    }

    /**
     * The opening hours as display text.
     */
    public String getOpenTime() {
        return openTime;
    }

    /**
     * The opening periods the player checks the current time against.
     */
    public List<String> getOpenTimeList() {
        return openTimeList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * True only for the exact status "正常"; null or any other status counts as off.
     */
    public boolean isOn() {
        return STATUS_ON.equals(status);
    }

    /**
     * Same as isOn.
     */
    public boolean isOpen() {
        return isOn();
    }

    /**
     * Same as isOn.
     */
    public boolean isMonitoring() {
        return isOn();
    }
}
