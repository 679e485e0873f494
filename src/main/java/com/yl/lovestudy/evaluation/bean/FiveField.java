package com.yl.lovestudy.evaluation.bean;

import java.io.Serializable;

/**
 * One of the five fields of early learning: its name and its type code (FiveFieldConstant).
 */
public class FiveField implements Serializable {

    private String name;
    private int type;

    public FiveField(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
