package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * 注册第一步
 */
public class RegisterFirstInfo implements Serializable {
    /**
     * Only the password, serial number and user name have setters; the other fields are read only
     * when the object is serialized.
     */
    private String class_id; // 班级编码
    private String is_on; // 是否在此校上学
    private String passwd; // 密码
    private String s_code; // 身份证号
    private String school_code; // 学校编码
    private String serialnumber; // 学号
    private String username; // 孩子姓名

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setSerialnumber(String serialnumber) {
        this.serialnumber = serialnumber;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
