/*
 * Describes an hour package and its courses, and builds one display sentence from the course
 * titles.
 */
package com.yl.lovestudy.sales.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 课时包
 */
public class CourseHourPackage implements Serializable {

    private String id;
    private String title;
    private String course_ids;//课程ids
    private String descs;//描述

    private List<CourseHourPackageItem> course_list;

    /**
     * Joins titles with a full-width comma behind a fixed prefix, then appends the validity
     * notice. For titles A and B the result starts "包含课程：A，B。". A null or empty list yields an
     * empty string with no notice.
     */
    public String getCoursesDesc() {
        String s = "";
        if (course_list != null && course_list.size() > 0) {
            for (CourseHourPackageItem cpi : course_list) {
                if (TextUtils.isEmpty(s)) {
                    s = "包含课程：" + cpi.getTitle();
                } else {
                    s = s + "，" + cpi.getTitle();
                }
            }

            s = s +"。\n请在有效期内使用课程包，过期未使用课程将作废！";
        }
        return s;

    }

    public String getTitle() {
        return title;
    }
}
