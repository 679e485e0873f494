/*
 * Pairs a school's name and code. The no-argument constructor leaves both null, and the
 * two-argument constructor sets both.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * 学校信息
 */
public class School implements Serializable {

    private String name; // 学校名称
    private String code; // 学校编号

    public School(){

    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public School(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
