/*
 * Describes a package of courses with a checked flag for selection, and joins its course titles
 * for display.
 */
package com.yl.lovestudy.sales.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class CoursePackage implements Serializable {
    private String id;
    private String course_ids;//课程id
    private String title;//标题
    private String descs;//描述
    private boolean checked = false;
    private List<CourseHourPackageItem> course_list;

    /**
     * Joins titles with plain commas, so [A, B] gives "A,B", and a null list gives "". An empty
     * accumulator is replaced rather than extended, so a leading null or empty title is dropped
     * instead of leaving a stray comma.
     */
    public String getCourseTitles() {
        String s = "";
        if (course_list != null) {
            for (CourseHourPackageItem cHP : course_list) {
                if (TextUtils.isEmpty(s)) {
                    s = cHP.getTitle();
                } else {
                    s = s + "," + cHP.getTitle();
                }
            }
        }
        return s;
    }

    public String getCourseIds() {
        return course_ids;
    }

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
