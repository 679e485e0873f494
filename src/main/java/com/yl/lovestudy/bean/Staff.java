/*
 * Groups a list of DealPeople under one type name. The list is returned as stored, so it may be
 * null.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 老师的请假
 */
public class Staff implements Serializable {
    private List<DealPeople> list;
    private String typeName;

    public List<DealPeople> getList() {
        return list;
    }

    public String getTypeName() {
        return typeName;
    }
}
