/*
 * Holds one hour package owned by a learner: the package info, total and used hours, validity
 * dates and the records of hours spent.
 */
package com.yl.lovestudy.sales.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的课时包
 */
public class CourseHour implements Serializable {

    private String cp_id;
    private String status;//状态
    private CourseHourPackage cp_info;
    private float class_hours;
    private float cost;
    private String start_date;//开始日期,
    private String end_date;//结束日期,
    private List<ExpendCourseHourRecord> cost_list;
    private String ctime;
    private String counting;

    public float getClassHours() {
        return class_hours;
    }

    public float getCost() {
        return cost;
    }

    public List<ExpendCourseHourRecord> getCostList() {
        return cost_list;
    }

    public CourseHourPackage getCpInfo() {
        return cp_info;
    }

    public String getEndDate() {
        return end_date;
    }

    public String getStartDate() {
        return start_date;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Only the exact lowercase string "y" counts as true. Null, "Y" or any other value gives
     * false.
     */
    public boolean isCounting() {
        if ("y".equals(counting)) {
            return true;
        }
        return false;
    }
}
