package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * Describes an available app update: a number, a download address, a flag text in app_matter and
 * update notes. isConstraint tells whether the update must be installed.
 */
public class UpdateAppBean implements Serializable {

    private int app_number;
    private String app_urls;
    private String app_matter;
    private String update_info;
    private boolean isConstraint = false;

    public int getApp_number() {
        return app_number;
    }

    public void setApp_number(int app_number) {
        this.app_number = app_number;
    }

    public String getApp_urls() {
        return app_urls;
    }

    public void setApp_urls(String app_urls) {
        this.app_urls = app_urls;
    }

    public String getApp_matter() {
        return app_matter;
    }

    public void setApp_matter(String app_matter) {
        this.app_matter = app_matter;
    }

    public String getUpdate_info() {
        return update_info;
    }

    public void setUpdate_info(String update_info) {
        this.update_info = update_info;
    }

    public boolean isConstraint() {
        //是否强制性更新
        if ("是".equals(getApp_matter())) {
            isConstraint = true;
        }
        return isConstraint;
    }

    public void setConstraint(boolean constraint) {
        isConstraint = constraint;
    }
}
