package com.yl.lovestudy.kitchen.bean;

import java.io.Serializable;

/**
 * A bill of fare of the kitchen (also a picture of a live): its name, its picture's path on the
 * server, and whether it is picked in the bill list.
 */
public class BillItem implements Serializable {
    private String id;
    private String name;
    private String imageUrl;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
