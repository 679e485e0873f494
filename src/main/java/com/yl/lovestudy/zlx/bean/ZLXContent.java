/*
 * Serializable content item that holds a raw name, a fallback snapshot URL and an optional
 * embedded Video. From these it derives the display name, the image URL and the playback URL that
 * the adapters read.
 */
package com.yl.lovestudy.zlx.bean;

import android.text.TextUtils;

import com.yl.lovestudy.bean.Video;

import java.io.Serializable;

public class ZLXContent implements Serializable {

    private String id;
    private String vod_name;
    private String snapshot_url;
    private String type;
    public Video vod_info;


    /**
     * Drops everything from the last dot onward, so "lesson.mp4" gives "lesson". A name with no
     * dot, or one ending in a dot such as "a.", comes back unchanged, and null or empty input is
     * returned as it is.
     */
    public String getFullVideoName(){
        String videoName = vod_name;
        try {
            if (videoName != null && videoName.length() > 0){
                int index = videoName.lastIndexOf('.');
                if (index > -1 && index < (videoName.length() - 1)){
                    return  videoName.substring(0,index);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return videoName;
    }

    public Video getVod_info() {
        return vod_info;
    }

    public void setVod_info(Video vod_info) {
        this.vod_info = vod_info;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVod_name() {
        return vod_name;
    }

    public void setVod_name(String vod_name) {
        this.vod_name = vod_name;
    }

    public String getSnapshot_url() {
        return snapshot_url;
    }

    public void setSnapshot_url(String snapshot_url) {
        this.snapshot_url = snapshot_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImagePath(){
        if (vod_info != null && !TextUtils.isEmpty(vod_info.getSnapshotUrl())){
            return vod_info.getSnapshotUrl();
        }else {
            return snapshot_url;
        }
    }

    /**
     * Tries the HD MP4 URL first and then the original URL. It returns an empty string, not null,
     * when vod_info is missing or both URLs are empty, so callers must check for empty.
     */
    public String getPlayVideoPath(){
        if (vod_info != null){
            if (!TextUtils.isEmpty(vod_info.getHdMp4Url())){
                return vod_info.getHdMp4Url();
            }else if (!TextUtils.isEmpty(vod_info.getOrigUrl())){
                return vod_info.getOrigUrl();
            }
        }
        return "";
    }
}
