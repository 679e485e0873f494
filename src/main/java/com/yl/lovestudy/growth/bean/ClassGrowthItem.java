package com.yl.lovestudy.growth.bean;

import java.io.Serializable;

/**
 * A class's growth record of a year: its title, the class name, and how many of the class's
 * students have finished it.
 */
public class ClassGrowthItem implements Serializable {
    private String id;
    private String name;
    private String title;
    private String description;
    private int finishedCount;
    private int totalCount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
