/*
 * Serializable holder for a speech-to-text result. It carries the converted text, the file name of
 * an uploaded local video, the observed targets' uuid list, a vid and a duration, each with a
 * plain getter and setter.
 */
package com.yl.lovestudy.evaluation.bean;

import java.io.Serializable;

public class AsrText implements Serializable {
    private String trans_text;//转换后的文本
    private String title;//如果上传的视频是本地视频，保存一下视频的本地文件名
    /**
     * Kept as one String rather than a List, so callers split or join the uuids themselves.
     */
    private String student_list;//观察目标的uuid列表
    private String vid;
    private int duration;


    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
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

    public String getStudent_list() {
        return student_list;
    }

    public void setStudent_list(String student_list) {
        this.student_list = student_list;
    }
}
