/*
 * Serializable holder for a standard's own Video and a picture URL. Its plain getters and setters
 * store and return what they are given.
 */
package com.yl.lovestudy.evaluation.bean;

import com.yl.lovestudy.bean.Video;

import java.io.Serializable;

public class StandardVideoResult implements Serializable {

    private Video self_video;
    private String pic_url;

    public Video getSelf_video() {
        return self_video;
    }

    public void setSelf_video(Video self_video) {
        this.self_video = self_video;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}
