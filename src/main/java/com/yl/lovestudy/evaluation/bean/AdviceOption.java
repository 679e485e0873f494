package com.yl.lovestudy.evaluation.bean;

import java.io.Serializable;

/**
 * One advice of a group; selected is whether it is ticked, as the server last saved it.
 */
public class AdviceOption implements Serializable {
    private String id;
    private String content;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
