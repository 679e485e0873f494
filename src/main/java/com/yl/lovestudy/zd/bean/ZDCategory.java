/*
 * A serializable pair of strings, modules and sourceid, carried as the asset of a
 * ZDCategoryV2Result, with no logic beyond getters and setters.
 */
package com.yl.lovestudy.zd.bean;

import java.io.Serializable;

public class ZDCategory implements Serializable {
    private String modules;
    private String sourceid;

    public String getModules() {
        return modules;
    }

    public void setModules(String modules) {
        this.modules = modules;
    }

    public String getSourceid() {
        return sourceid;
    }

    public void setSourceid(String sourceid) {
        this.sourceid = sourceid;
    }
}
