/*
 * Describes a teacher and turns the info text and picture into HTML.
 * SubscribeCourse.getAllTeachers tags each instance with a role through setPeopleType.
 */
package com.yl.lovestudy.sales.bean;

import android.text.TextUtils;

import com.yl.lovestudy.Constant;

import java.io.Serializable;

public class CourseTeacher implements Serializable {

    private String id;
    private String infos;//信息
    private String name;
    private String uuid;
    private String position;
    private String pic;
    private String pic_url;

    /**
     * Role tag: 1 for a main teacher and 2 for an assistant once SubscribeCourse.getAllTeachers
     * has run, and 0 before that.
     */
    private int peopleType;

    /**
     * Info that already contains "<img" is returned unchanged. Otherwise a set pic is appended as
     * an img tag with Constant.getBaseUrl() prepended.
     */
    public String getInfosHtml() {
        String info = getInfos();
        if (!TextUtils.isEmpty(info)) {
            if (info.contains("<img")) {
                return info;
            }
        }

        // With no pic, info comes back as it is, possibly null. Unlike CourseManagement's builder,
        // no "http:" rewrite is applied here.
        if (TextUtils.isEmpty(pic)) {
            return info;
        }

        return (info == null ? "" : info) + "<img style=\"margin-top: 6px\" src=\"" + Constant.getBaseUrl() + pic + "\" />";
    }

    public String getInfos() {
        return infos;
    }

    public int getPeopleType() {
        return peopleType;
    }

    /**
     * Prefers pic over pic_url, and returns pic_url only when pic is null or empty.
     */
    public String getPicUrl() {
        if (TextUtils.isEmpty(pic)) {
            return pic_url;
        }
        return pic;
    }

    public void setPeopleType(int peopleType) {
        this.peopleType = peopleType;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }
}
