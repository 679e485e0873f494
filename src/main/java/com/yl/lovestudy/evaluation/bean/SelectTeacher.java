package com.yl.lovestudy.evaluation.bean;

import java.io.Serializable;

/**
 * A teacher that can be picked in the monitor selection. select is the local selection state and
 * starts false.
 */
public class SelectTeacher implements Serializable {

    private String uuid;
    private String name;
    private String pic_url;
    private boolean select;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
