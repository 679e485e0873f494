package com.yl.lovestudy.evaluation.bean;

import java.io.Serializable;

/**
 * One camera of a Monitor group. checked is the local selection state and starts false.
 */
public class Cameras implements Serializable {

    private String camera_id;
    private String camera_url;
    private String name;
    private boolean checked;

    public String getCamera_id() {
        return camera_id;
    }

    public String getCamera_url() {
        return camera_url;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
