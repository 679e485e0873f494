/*
 * Minimal course entry of a package; only its title is exposed.
 */
package com.yl.lovestudy.sales.bean;

import java.io.Serializable;

/**
 * 课时包课程项
 */
public class CourseHourPackageItem implements Serializable {

    private String id;
    private String title;
    public String getTitle() {
        return title;
    }
}
