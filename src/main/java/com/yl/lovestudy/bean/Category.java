package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * A named choice that can be ticked (a report reason, a post's category).
 */
public class Category implements Serializable {
    private String id;
    private String name;
    private int typeid;
    private boolean selected;

    public Category(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public int getTypeid() {
        return typeid;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setChecked(boolean checked) {
        selected = checked;
    }
}
