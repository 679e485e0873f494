package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * A child's day at the school gate: in and out, its state ("正常", "迟到"), the temperature taken;
 * ctime is empty while the child has not come.
 */
public class StudentSign implements Serializable {
    private String id;
    private String name;
    private String class_name;
    private String pic_url;
    private String ctime;
    private String in_time;
    private String out_time;
    private String status;
    private String temperature;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return class_name;
    }

    public String getPhotoPath() {
        return pic_url;
    }

    public String getCtime() {
        return ctime;
    }

    public String getInTime() {
        return in_time;
    }

    public String getOutTime() {
        return out_time;
    }

    public String getStatus() {
        return status;
    }

    public String getTemperature() {
        return temperature;
    }
}
