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
    private String student;
    private String studUuid;

    public BillItem() {
    }

    /**
     * A dish shown by its picture alone.
     */
    public BillItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }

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

    /**
     * The student of an order that this bill is for (name and uuid), "" while none is.
     */
    public String getStudent() {
        return student;
    }

    public void setStudent(String student) {
        this.student = student;
    }

    public String getStudUuid() {
        return studUuid;
    }

    public void setStudUuid(String studUuid) {
        this.studUuid = studUuid;
    }
}
