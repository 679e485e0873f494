/*
 * Pairs a day label, fixed at construction, with a checked flag that starts false and changes
 * through setChecked.
 */
package com.yl.lovestudy.sales.bean;

import java.io.Serializable;

public class SurveyDay implements Serializable {

    private boolean checked = false;
    private String day;

    public SurveyDay(String day) {
        this.day = day;
    }


    public String getDay() {
        return day;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
