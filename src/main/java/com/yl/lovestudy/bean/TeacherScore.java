/*
 * Holds a named evaluation score as a string, with a numeric view of it.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * 老师评价分数
 */
public class TeacherScore implements Serializable {

  private String name;
  private String score;
  private String id;

    public String getScore() {
        return score;
    }
    /**
     * Parses score as a double, so "4.5" gives 4.5. Null, empty or non-numeric input is caught and
     * returns 0.0, which looks the same as a real zero.
     */
    public Double getScoreValue(){
        try {
            return Double.parseDouble(score);
        }catch (Exception e){
            return 0d;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
