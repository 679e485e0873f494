package com.yl.lovestudy.evaluation.bean;

import java.io.Serializable;

/**
 * An ability item of a level evaluation: a dimension's id and name.
 */
public class EvaluationLevel implements Serializable {
    private String id;
    private String name;

    public EvaluationLevel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
