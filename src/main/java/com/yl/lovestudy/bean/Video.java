package com.yl.lovestudy.bean;

import android.text.TextUtils;

import com.netease.lava.base.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds one video's metadata: ids, addresses in several formats, snapshot and picture addresses,
 * name, duration and a comma-separated list of owner uuids in customUuids. getPlayUrl picks an
 * address by preference, getFullVideoName drops a trailing extension from the name, and
 * isContainsOwner and removeOne read and edit the uuid list.
 */
public class Video implements Serializable {

    private String customUuids;
    private String qrcode;
    private String vid;
    private String origUrl;
    private int type;
    private String customData;
    private String hdMp4Url;
    private String snapshotUrl;
    private String pic_url;
    private String videoName;
    private int duration;
    private String hdHlsUrl;
    private String shdMp4Url;

    public String getCustomUuids() {
        return customUuids;
    }

    public void setCustomUuids(String customUuids) {
        this.customUuids = customUuids;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getFullVideoName() {
        try {
            if (videoName != null && videoName.length() > 0) {
                // Cuts at the last dot only if there is one and it is not the final character:
                // "clip.mp4" gives "clip", "a.b.mp4" gives "a.b", while "clip." and "clip" come
                // back unchanged.
                int i = videoName.lastIndexOf('.');
                if (i > -1 && i < (videoName.length() - 1)) {
                    return videoName.substring(0, i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoName;
    }

    /**
     * The duration (seconds, as the video cloud gives it) in milliseconds.
     */
    public long getDurationMsec() {
        // The long literal widens before multiplying, so large durations cannot overflow int; 90
        // gives 90000.
        return duration * 1000L;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getHdMp4Url() {
        return hdMp4Url;
    }

    public void setHdMp4Url(String hdMp4Url) {
        this.hdMp4Url = hdMp4Url;
    }

    public String getOrigUrl() {
        return origUrl;
    }

    public void setOrigUrl(String origUrl) {
        this.origUrl = origUrl;
    }

    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    public void setSnapshotUrl(String snapshotUrl) {
        this.snapshotUrl = snapshotUrl;
    }

    public String getShdMp4Url() {
        return shdMp4Url;
    }

    public void setShdMp4Url(String shdMp4Url) {
        this.shdMp4Url = shdMp4Url;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getHdHlsUrl() {
        return hdHlsUrl;
    }

    public void setHdHlsUrl(String hdHlsUrl) {
        this.hdHlsUrl = hdHlsUrl;
    }

    public String getPlayUrl() {
        // Preference order is HLS, then HD MP4, then shdMp4Url, each skipped when null or empty;
        // origUrl is the last resort and is returned even if null.
        if (!TextUtils.isEmpty(hdHlsUrl)) {
            return hdHlsUrl;
        } else if (!TextUtils.isEmpty(hdMp4Url)) {
            return hdMp4Url;
        } else if (!TextUtils.isEmpty(shdMp4Url)) {
            return shdMp4Url;
        } else {
            return origUrl;
        }
    }

    public boolean isContainsOwner(String uuid) {
        // A substring test on the whole string rather than a match on single entries: with
        // customUuids "ab,cd", the uuid "b" also counts as an owner. A null uuid throws when
        // customUuids is not empty.
        if (!TextUtils.isEmpty(customUuids) && customUuids.contains(uuid)) {
            return true;
        } else {
            return false;
        }
    }

    public String removeOne(String uuid) {
        String uuids = "";
        // Only a list containing a comma is edited; with one uuid or none, customUuids is left as
        // it is and an empty string is returned.
        if (!TextUtils.isEmpty(customUuids) && customUuids.indexOf(",") != -1) {
            List<String> list = new ArrayList<>(Arrays.asList(customUuids.split(",")));
            // Removes only the first exact match, so "a,b,a" without "a" becomes [b, a]; an absent
            // uuid leaves the entries as they were, but they are still rejoined and stored.
            list.remove(uuid.toString());
            uuids = StringUtils.join(",", list);
            // The joined string replaces customUuids and is also the return value.
            setCustomUuids(uuids);
        }
        return uuids;
    }
}
