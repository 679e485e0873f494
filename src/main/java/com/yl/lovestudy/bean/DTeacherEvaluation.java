/*
 * Holds a teacher evaluation summary with uuid, class name, teacher name and picture path, and
 * each getter returns its value as stored.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * 首页老师评价
 */

public class DTeacherEvaluation implements Serializable {

    private String uuid;
    /**
     * 班级名
     */
    private String class_name;
    /**
     * 老师姓名
     */
    private String name;

    /**
     * "pic_url": "file/818b6a33e4a2ec470632489476dc534b.jpg",
     */
    private String pic_url;

    public String getClassName() {
        return class_name;
    }

    public String getPicUrl() {
        return pic_url;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }
}
