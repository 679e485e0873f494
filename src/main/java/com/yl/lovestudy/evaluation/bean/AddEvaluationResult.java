/*
 * Serializable result that pairs a standard id and a student uuid with that student's
 * ObserveEvaluationMain info. Its getters and setters only store and return what they are given,
 * so any field may be null until set.
 */
package com.yl.lovestudy.evaluation.bean;

import java.io.Serializable;

public class AddEvaluationResult implements Serializable {

    private String standard_id;
    private String stud_uuid;
    private ObserveEvaluationMain stud_info;

    public String getStandard_id() {
        return standard_id;
    }

    public void setStandard_id(String standard_id) {
        this.standard_id = standard_id;
    }

    public String getStud_uuid() {
        return stud_uuid;
    }

    public void setStud_uuid(String stud_uuid) {
        this.stud_uuid = stud_uuid;
    }

    public ObserveEvaluationMain getStud_info() {
        return stud_info;
    }

    public void setStud_info(ObserveEvaluationMain stud_info) {
        this.stud_info = stud_info;
    }
}
