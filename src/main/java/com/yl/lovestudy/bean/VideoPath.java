package com.yl.lovestudy.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Addresses of one video attached to a content item: where it plays from (url, videoUrl,
 * videoUrlHD, path, sdUrl, origUrl), its cover (picUrl, coverUrl, coverPath), its name and
 * title, and its duration as display text such as "03:25".
 */
public class VideoPath implements Serializable {

    private String url;
    private String videoUrl;
    private String videoUrlHD;
    private String path;
    private String sdUrl;
    private String origUrl;
    private String name;
    private String title;
    private String picUrl;
    private String coverUrl;
    private String coverPath;
    private String duration;

    public String getUrl() {
        // a recording's path has only its SD and original addresses
        return url != null ? url : getPlayUrl();
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoUrlHD() {
        return videoUrlHD;
    }

    public String getPath() {
        return path;
    }

    public void setSdUrl(String sdUrl) {
        this.sdUrl = sdUrl;
    }

    public void setOrigUrl(String origUrl) {
        this.origUrl = origUrl;
    }

    /**
     * The SD address when it is non-empty, otherwise the original address, which may be null.
     */
    public String getPlayUrl() {
        if (!TextUtils.isEmpty(sdUrl)) {
            return sdUrl;
        }
        return origUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getDuration() {
        return duration;
    }
}
