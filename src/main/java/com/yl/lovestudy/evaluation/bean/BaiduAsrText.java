package com.yl.lovestudy.evaluation.bean;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.Constant;
import com.yl.lovestudy.bean.Video;

import java.io.Serializable;

/**
 * Same data as AsrText plus vod_info, the video's details.
 */
public class BaiduAsrText implements Serializable {
    private String trans_text;//转换后的文本
    private String title;//如果上传的视频是本地视频，保存一下视频的本地文件名
    private String student_list;//观察目标的uuid列表
    private String vid;
    private int duration;
    private Video vod_info;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Video getVod_info() {
        return vod_info;
    }

    public void setVod_info(Video vod_info) {
        this.vod_info = vod_info;
    }

    public String getStudent_list() {
        return student_list;
    }

    public void setStudent_list(String student_list) {
        this.student_list = student_list;
    }

    /**
     * This is the only constructor, so there is no no-arg constructor. Every instance starts with
     * a student list, and all other fields stay null or 0 until set.
     */
    public BaiduAsrText(String student_list) {
        this.student_list = student_list;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTrans_text() {
        return trans_text;
    }

    public void setTrans_text(String trans_text) {
        this.trans_text = trans_text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Whether the entry was recorded for this student (or other target) uuid, one of student_list's
     * comma-joined uuids.
     */
    public boolean belongsTo(String uuid) {
        return !TextUtils.isEmpty(student_list) && !TextUtils.isEmpty(uuid)
                && java.util.Arrays.asList(student_list.split(",")).contains(uuid);
    }

    /**
     * The entry as a grid cell: its video (with its cover and length), else its picture, whose path
     * on the server is the vid; the vid rides along as the custom data.
     */
    public LocalMedia getMedia() {
        LocalMedia media;
        if (vod_info != null && !TextUtils.isEmpty(vod_info.getPlayUrl())) {
            media = LocalMedia.generateHttpAsLocalMedia(vod_info.getPlayUrl(), "video/mp4");
            media.setVideoThumbnailPath(vod_info.getSnapshotUrl());
            media.setDuration(vod_info.getDurationMsec());
        } else {
            media = LocalMedia.generateHttpAsLocalMedia(vid.startsWith("http") ? vid : Constant.getBaseUrl() + vid, "image/jpeg");
        }
        media.setCustomData(vid);
        return media;
    }
}
