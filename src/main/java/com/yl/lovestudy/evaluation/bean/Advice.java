package com.yl.lovestudy.evaluation.bean;

import com.yl.lovestudy.bean.VideoPath;

import java.io.Serializable;

/**
 * A student's comprehensive evaluation: the average score and two videos (the student's and
 * the teacher's).
 */
public class Advice implements Serializable {
    private String score;
    private VideoPath sp_video;
    private VideoPath js_video;

    public String getScore() {
        return score;
    }

    public VideoPath getSpVideo() {
        return sp_video;
    }

    public VideoPath getJsVideo() {
        return js_video;
    }
}
