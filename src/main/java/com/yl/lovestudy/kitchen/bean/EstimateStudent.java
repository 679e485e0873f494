package com.yl.lovestudy.kitchen.bean;

import java.io.Serializable;

/**
 * A dimension of an estimate (or a student) with its score: 1, 3 or 5.
 */
public class EstimateStudent implements Serializable {
    private String name;
    private String score;

    public EstimateStudent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
