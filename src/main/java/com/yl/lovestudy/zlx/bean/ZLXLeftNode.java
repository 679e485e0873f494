package com.yl.lovestudy.zlx.bean;

import java.io.Serializable;

/**
 * A section of the left menu: its icon, its name and its id.
 */
public class ZLXLeftNode implements Serializable {
    private int leftResId;
    private String name;
    private String id;

    public ZLXLeftNode(int leftResId, String name, String id) {
        this.leftResId = leftResId;
        this.name = name;
        this.id = id;
    }

    public int getLeftResId() {
        return leftResId;
    }

    public String getName() {
        return name;
    }
}
