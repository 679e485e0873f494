/*
 * Holds one health measurement for a student, with height, weight and temperature kept as text.
 * Several getters are aliases of one field: getStud_name and getName read stud_name, getStature
 * and getHeight read stature, and getCtime and getMeasureTime read ctime, so setting one field
 * changes what all of its aliases return.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * A child's health record: height (stature), weight and temperature measured at a time, with a
 * remark. Missing fields stay null.
 */
public class StudentPHR implements Serializable {

    private String id;
    private String record_id;
    private String stud_uuid;
    private String stud_name;
    private String class_id;
    private String pic_url;
    private String stature;
    private String weight;
    private String temperature;
    private String remark;
    private String ctime;

    public String getId() {
        return id;
    }

    /**
     * record_id can be written here but has no getter.
     */
    public void setRecordId(String recordId) {
        this.record_id = recordId;
    }

    /**
     * The student id is stored in stud_uuid, so getStudentId returns whatever setStudentId wrote.
     */
    public void setStudentId(String studentId) {
        this.stud_uuid = studentId;
    }

    public String getStudentId() {
        return stud_uuid;
    }

    public String getClassId() {
        return class_id;
    }

    public String getStud_name() {
        return stud_name;
    }

    public String getName() {
        return stud_name;
    }

    public void setName(String name) {
        this.stud_name = name;
    }

    public void setClassId(String classId) {
        this.class_id = classId;
    }

    /**
     * getAvatar reads pic_url, which has no setter here.
     */
    public String getAvatar() {
        return pic_url;
    }

    public String getStature() {
        return stature;
    }

    public String getHeight() {
        return stature;
    }

    public void setStature(String stature) {
        this.stature = stature;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * When it was measured.
     */
    public String getCtime() {
        return ctime;
    }

    public String getMeasureTime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
