package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * An entry of the user's page: its name, its icon (a drawable id) and the type that says what it
 * does.
 */
public class MyNode implements Serializable {
    private String name;
    private int icon;
    private int type;

    public MyNode(String name, int icon, int type) {
        this.name = name;
        this.icon = icon;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }
}
