/*
 * Holds one teacher-evaluation entry as strings. Only the title can be read, and nothing here sets
 * any field.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class TeacherEvaluationItem implements Serializable {
    private String ctime;
    private String id;
    private String operate_uuid;
    private String school_code;
    private String title;

    public String getTitle() {
        return title;
    }
}
