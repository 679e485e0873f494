package com.yl.lovestudy.kitchen.bean;

import java.util.List;

/**
 * A meal's estimate: its name, observer and day, one item a dish or student, and the names of the
 * students it is for.
 */
public class EstimateDetail {
    private String name;
    private String observerName;
    private String date;
    private List<EstimateItem> items;
    private List<String> students;

    public String getName() {
        return name;
    }

    public String getObserverName() {
        return observerName;
    }

    public String getDate() {
        return date;
    }

    public List<EstimateItem> getItems() {
        return items;
    }

    public List<String> getStudents() {
        return students;
    }
}
