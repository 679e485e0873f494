/*
 * Wraps course good rows. getRows returns the stored list, which is null when unset.
 */
package com.yl.lovestudy.sales.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程商品列表结果
 */
public class CourseGoodResult implements Serializable {

    private List<CourseGood> rows;

    public List<CourseGood> getRows() {
        return rows;
    }
}
