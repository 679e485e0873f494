/*
 * Holds the parent and teacher score lists, each returned as stored.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 *综合成长评价
 */
public class DevelopScore implements Serializable {



    private List<ParentScore> parent;
    private List<TeacherScore> teacher;

    public List<ParentScore> getParent() {
        return parent;
    }

    public List<TeacherScore> getTeacher() {
        return teacher;
    }
}
