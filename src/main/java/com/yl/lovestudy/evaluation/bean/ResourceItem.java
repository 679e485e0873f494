package com.yl.lovestudy.evaluation.bean;

import com.google.gson.annotations.SerializedName;
import com.yl.lovestudy.bean.VideoPath;

import java.io.Serializable;

/**
 * A video of the evaluation video library (getStandardVodList): its vid and the video (cover,
 * name, url).
 */
public class ResourceItem implements Serializable {

    private String vid;
    @SerializedName("vod_info")
    private VideoPath video;

    public String getVid() {
        return vid;
    }

    public VideoPath getVideo() {
        return video;
    }

    public VideoPath getVideoPath() {
        return video;
    }
}
