/*
 * Wraps a course good's list of size entries, returned as stored and possibly null.
 */
package com.yl.lovestudy.sales.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程商品属性
 */
public class CourseGoodExt implements Serializable {

    private List<CourseGoodExtItem> sizes_list;

    public List<CourseGoodExtItem> getSizesList() {
        return sizes_list;
    }

}
