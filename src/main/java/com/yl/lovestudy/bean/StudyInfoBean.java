/*
 * Holds one study-information entry. Only its title and duration can be read, both as raw strings
 * with no unit given here.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * 学习信息对象
 */
public class StudyInfoBean implements Serializable {
    private String comment_time;
    private String content; // 学习信息
    private String duration;
    private String title; // 信息标题

    public String getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }
}
