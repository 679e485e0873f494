/*
 * Holds one school class's code and name. The class never assigns them itself and only exposes
 * them through getters.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * 学校年级json
 * 中班小班等
 */
public class SchoolClass implements Serializable {
    private String class_code; //班级编号
    private String class_name; // 班级名称

    public String getClassCode() {
        return class_code;
    }

    public String getClassName() {
        return class_name;
    }

}
