/*
 * Holds an approver or copy recipient with id, name and picture path, plus an isBackSet flag.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * 审批或抄送人员
 */
public class DealPeople implements Serializable {
    //人员id
    private String id;
    //人员名
    private String name;
    //头像
    private String pic_url;

    /**
     * Starts true and changes only through setBackSet.
     */
    private boolean isBackSet = true;

    public String getPicUrl() {
        return pic_url;
    }

    public boolean isBackSet() {
        return isBackSet;
    }

    public void setBackSet(boolean backSet) {
        isBackSet = backSet;
    }

    public String getId() {
        return id;
    }

    public String getName() {
         return name;
    }
}
