package com.yl.lovestudy.evaluation.bean;

import java.io.Serializable;

/**
 * A student on the observation-evaluation main list. count is the number of evaluations as a
 * decimal string; standard is the standard id, with empty or "0" meaning none.
 */
public class ObserveEvaluationMain implements Serializable {

    private String uuid;
    private String name;
    private String pic_url;
    private String age;
    private String stature;
    private String weight;
    private String sexName;
    private String class_name;
    private String class_id;
    private String ctime;
    private String count;
    private String standard;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getAge() {
        return age;
    }

    public String getStature() {
        return stature;
    }

    public String getWeight() {
        return weight;
    }

    public String getSexName() {
        return sexName;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getClassId() {
        return class_id;
    }

    public String getCtime() {
        return ctime;
    }

    public String getCount() {
        return count;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }
}
