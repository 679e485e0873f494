package com.yl.lovestudy.zlx.bean;

import com.yl.lovestudy.bean.Video;

import java.io.Serializable;
import java.util.List;

/**
 * One knowledge point of a zlx group together with the videos that belong to it.
 */
public class ZLXGroupContent implements Serializable {

    private String knowledge;
    private List<Video> video_list;

    public String getKnowledge() {
        return knowledge;
    }

    public List<Video> getVideo_list() {
        return video_list;
    }
}
