/*
 * Holds one evaluable student as data read from the server; it has getters only, so its fields
 * cannot change after it is filled.
 */
package com.yl.lovestudy.evaluation.bean;

import java.io.Serializable;

/**
 * A student who can be evaluated against a standard. pic_url is relative to the base URL.
 */
public class EvaluationPeople implements Serializable {

    private String uuid;
    private String name;
    private String pic_url;
    /**
     * Age, height and weight stay as text; a caller that needs numbers must parse them.
     */
    private String age;
    private String stature;
    private String weight;
    private String sexName;
    private String className;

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

    public String getClassName() {
        return className;
    }
}
