/*
 * Holds one survey entry for a student, with rhythm, weekday, month age and time notes, plus the
 * chosen courses whose titles getCourseNames joins.
 */
package com.yl.lovestudy.sales.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class MySurvey implements Serializable {

    private String id;
    private String stud_name;//学生姓名
    private String ctime;
    private String rhythm;//节奏
    private String weekday;//星期
    private String month_age;//月龄
    private String time_desc;//时间描述
    private String descs;//描述

    private List<CourseManagement> course_list;

    public String getCtime() {
        return ctime;
    }

    public String getDescs() {
        return descs;
    }

    public String getMonthAge() {
        return month_age;
    }

    public String getRhythm() {
        return rhythm;
    }

    /**
     * course_list must be set before this is called, since it is iterated without a null check.
     * Titles join with plain commas, so [A, B] gives "A,B". A leading empty title is dropped
     * because an empty accumulator is replaced rather than extended.
     */
    public String getCourseNames() {
        String s = "";
        for(CourseManagement cm : course_list) {
            if (TextUtils.isEmpty(s)) {
                s = cm.getTitle();
            } else {
                s = s + "," +cm.getTitle();
            }
        }

        return s;
    }

    public String getStudName() {
        return stud_name;
    }

    public String getTimeDesc() {
        return time_desc;
    }

    public String getId() {
        return id;
    }

    public String getWeekday() {
        return weekday;
    }
}
