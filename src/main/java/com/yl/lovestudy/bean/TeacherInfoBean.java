/*
 * Holds a teacher's basic profile as strings read through getters: name, phone, photo address,
 * birth date, home city and the class taught.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * 老师基本信息 对象
 */
public class TeacherInfoBean implements Serializable {
    private String birth_day; // 出生年月
    private String class_name; // 上课班级
    private String inhabited_area; // 所在城市
    private String name; // 老师名字
    private String phone; // 老师电话
    private String pic_url; // 老师头像
    private String uuid;

    /**
     * Returns birth_day exactly as stored. No date parsing or format check happens here.
     */
    public String getBirthDay() {
        return birth_day;
    }

    public String getClassName() {
        return class_name;
    }

    public String getInhabitedArea() {
        return inhabited_area;
    }

    public String getPhone() {
        return phone;
    }

    public String getPicUrl() {
        return pic_url;
    }

    public String getName() {
        return name;
    }
}
