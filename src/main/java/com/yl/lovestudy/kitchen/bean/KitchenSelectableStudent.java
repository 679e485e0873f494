package com.yl.lovestudy.kitchen.bean;

import java.io.Serializable;

/**
 * A student of an order, who can be picked for one of its bills.
 */
public class KitchenSelectableStudent implements Serializable {
    private final String id;
    private final String name;
    private boolean selected;

    public KitchenSelectableStudent(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
