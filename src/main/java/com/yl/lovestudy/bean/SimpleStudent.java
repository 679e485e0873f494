/*
 * Gives a short view of one student: name, photo address, school, class name and year, plus a room
 * id and a time id. Getters follow the stored field names, so getCName returns c_name and
 * getPicUrl returns pic_url. There are no setters, so values come only from outside the class.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class SimpleStudent implements Serializable {
    private String c_name;
    private String class_id;
    private String class_name;
    private String class_year;
    private String id;
    private String name;
    private String pic_url;
    private String roomid;
    private String schoolname;
    private String timeid;

    public String getCName() {
        return c_name;
    }

    public String getClassName() {
        return class_name;
    }

    public String getClassYear() {
        return class_year;
    }

    public String getPicUrl() {
        return pic_url;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public String getTimeid() {
        return timeid;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
