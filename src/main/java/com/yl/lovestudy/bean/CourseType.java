/*
 * Holds a group of CourseCategory entries under a view type; only the list can be read.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

public class CourseType implements Serializable {

    private String view_type;
    private List<CourseCategory> list;

    public List<CourseCategory> getList() {
        return list;
    }
}
