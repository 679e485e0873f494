/*
 * Holds a score item with name, id and teacher uuid; the score is kept as text and can also be
 * read as a number.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class DirectorEvaluationContent implements Serializable {

    private String score;
    private String teacher_uuid;
    private String id;
    /**
     * 名字
     */
    private String name;

    public String getScore() {
        return score;
    }

    public double getScoreAsDouble() {
        // Any parse failure gives 0. For example, "4.5" reads as 4.5, while an empty string and a
        // null score both throw and return 0.
        try {
            return Double.parseDouble(score);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getName() {
        return name;
    }
}
