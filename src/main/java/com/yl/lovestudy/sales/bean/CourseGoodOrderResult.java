/*
 * Wraps a page of orders. getRows returns the stored list itself, which stays null if never set.
 */
package com.yl.lovestudy.sales.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 支付订单结果
 */
public class CourseGoodOrderResult implements Serializable {

    private List<CourseGoodOrder> rows;

    public List<CourseGoodOrder> getRows() {
        return rows;
    }
}
