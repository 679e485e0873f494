package com.yl.lovestudy.evaluation.bean;

import java.io.Serializable;

/**
 * A legend row: a label and its colour (a colour value with alpha, e.g. 0xFFFF0000).
 */
public class ColorTagItem implements Serializable {
    private String label;
    private int color;

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }
}
