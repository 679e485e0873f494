/*
 * Records one lesson that used up class hours, with its date, times, attendance type and sign-in
 * time.
 */
package com.yl.lovestudy.sales.bean;

import java.io.Serializable;

/**
 * 课时记录
 */
public class ExpendCourseHourRecord implements Serializable {

    private String id;
    private String pic;
    private String title;
    private String cdate;
    private String start_time;
    private String end_time;
    /**
     * A float, so a lesson can consume part of an hour, such as 0.5.
     */
    private float consume_class_hours;
    private int floor_num;//起班人数
    private int quota;//名额
    private String att_type;//出勤类型
    private String sign_time;//签到时间

    public String getAttType() {
        return att_type;
    }

    public String getCdate() {
        return cdate;
    }

    public float getConsumeClassHours() {
        return consume_class_hours;
    }

    public String getEndTime() {
        return end_time;
    }

    public String getPic() {
        return pic;
    }

    public String getSignTime() {
        return sign_time;
    }

    public String getStartTime() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }
}
