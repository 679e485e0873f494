/*
 * Wraps a monitor response code and its items. Unlike the other beans, it does not implement
 * Serializable.
 */
package com.yl.lovestudy.sales.bean;

import com.yl.lovestudy.bean.MonitorItem;

import java.util.List;

/**
 * 监控接口返回结果
 */
public class MonitorCourseResult {



    private int code;

    private List<MonitorItem> data;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<MonitorItem> getData() {
        return data;
    }
}
