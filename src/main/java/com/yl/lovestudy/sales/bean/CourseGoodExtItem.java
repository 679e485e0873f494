/*
 * Describes one size option of a course good. Its prices stay strings exactly as stored, and
 * nothing here parses or compares them.
 */
package com.yl.lovestudy.sales.bean;

import java.io.Serializable;

/**
 * 课程商品属性项
 */
public class CourseGoodExtItem implements Serializable {

    private String title;
    private String id;
    private String price;//商品价格
    private String org_price;//原价
    private String num;//商品数量
    private String status;//状态
    private String sort;//排序
    private String pics;//图片

    public String getOrgPrice() {
        return org_price;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
