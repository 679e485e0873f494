/*
 * Carries a class's id and name, both read-only. Its selected flag is the only settable field and
 * starts false.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * A class as the class picker lists it.
 */
public class ClassSelect implements Serializable {
    private String id;
    private String name;
    private boolean selected;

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
