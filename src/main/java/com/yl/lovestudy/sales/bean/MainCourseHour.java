/*
 * Holds hour totals. The unused count is stored as its own value; it is not computed here from
 * total and cost.
 */
package com.yl.lovestudy.sales.bean;

import java.io.Serializable;

/**
 * 我的课时
 */
public class MainCourseHour implements Serializable {

    private float total;//总课时数,
    private float cost;//消耗课时数,
    private float unusedHours;//未使用课时数,


    public float getCost() {
        return cost;
    }

    public float getTotal() {
        return total;
    }

    public float getUnusedHours() {
        return unusedHours;
    }
}
