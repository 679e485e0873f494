package com.yl.lovestudy.evaluation.bean;

import java.io.Serializable;

/**
 * A secondary evaluation index, shown as one option of its StairIndex. selected is the local
 * selection state and starts false.
 */
public class SecondaryIndex implements Serializable {

    private String id;
    private String desc;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
