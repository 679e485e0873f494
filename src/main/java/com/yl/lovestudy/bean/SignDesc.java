/*
 * Records one sign-in entry with student, operator and time fields. Of these, only the description
 * text and the direction can be read through this class.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * 签到的详细信息内容
 */
public class SignDesc implements Serializable {

    private String ctime;
    private String desc;
    private String direction;
    private String id;
    private String operater_name;
    private String operater_uuid;
    private String student_name;
    private String student_uuid;

    public String getDesc() {
        return desc;
    }

    public String getDirection() {
        return direction;
    }
}
