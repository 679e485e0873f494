package com.yl.lovestudy.zlx.bean;

import java.io.Serializable;

/**
 * A row of the grade list: type "0" is a heading (小学, 初中), any other a grade of it.
 */
public class Grade implements Serializable {
    private String type;
    private String name;

    public Grade(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
