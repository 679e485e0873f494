/*
 * Describes a classroom. Besides the stored fields it carries a checked flag that starts false and
 * changes only through setChecked.
 */
package com.yl.lovestudy.sales.bean;

import java.io.Serializable;

/**
 * 教室信息
 */
public class CourseRoom implements Serializable {

    private String id;//教室id
    private String school_code;//学校code
    private String title;//教室名称
    private String descs;//教室描述
    private String icon;//图标
    private String pics;//图片
    private String camera_ids;//摄像头ids
    private String ctime;
    private boolean checked = false;

    public String getDescs() {
        return descs;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getId() {
        return id;
    }
}
