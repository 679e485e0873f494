package com.yl.lovestudy.bean;

import java.util.List;

/**
 * The user's red flowers: the total and the tasks that earn them.
 */
public class RedFlowerResult {
    private String total;
    private List<SafflowerRules> task;

    public String getTotal() {
        return total;
    }

    public List<SafflowerRules> getTask() {
        return task;
    }
}
