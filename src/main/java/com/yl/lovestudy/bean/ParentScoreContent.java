/*
 * Serializable scored option whose score string can also be read as a double.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class ParentScoreContent implements Serializable{
    private String option;

    private String content;

    private String score;

    private String parent_uuid;

    private String parent_name;

    public String getOption() {
        return option;
    }

    public String getScore() {
        return score;
    }

    /**
     * Any parse failure gives 0: "4.5" yields 4.5, while "abc" or null yields 0.
     */
    public double getScoreAsDouble() {
        try{
            return Double.parseDouble(score);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setParentName(String parent_name) {
        this.parent_name = parent_name;
    }
}
