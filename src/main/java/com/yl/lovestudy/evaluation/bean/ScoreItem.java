package com.yl.lovestudy.evaluation.bean;

import java.io.Serializable;

/**
 * One score of a student's level evaluation.
 */
public class ScoreItem implements Serializable {
    private String score;

    public String getScore() {
        return score;
    }
}
