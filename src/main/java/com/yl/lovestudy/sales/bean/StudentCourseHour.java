/*
 * Holds a student's hour totals and identity, including an earlier name.
 */
package com.yl.lovestudy.sales.bean;

import java.io.Serializable;

/**
 * 学生课时
 */
public class StudentCourseHour implements Serializable {

    private String pic;//照片
    private String old_name;//旧姓名
    private String name;//姓名
    private String sex;//性别（男,女）
    private String uuid;//uuid
    private float total_hours;//总课时
    private float cost_hours;//消耗课时
    private float unused_hours;//剩余课时



    public String getOldName() {
        return old_name;
    }

    public String getPic() {
        return pic;
    }

    public float getUnusedHours() {
        return unused_hours;
    }

    /**
     * Only the exact string "女" counts as female. Null or any other value, including "男", makes
     * this return true.
     */
    public boolean isMale() {
        if ("女".equals(sex)) {
            return false;
        }
        return true;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }
}
