package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A teacher's development: the director's scores, the performance scores, the parents' scores
 * and the overall score.
 */
public class TeacherDevelopment implements Serializable {
    private List<TeacherScore> director;
    private List<TeacherScore> performance;
    private List<ParentScore> parents;
    private String sum;

    public List<TeacherScore> getDirector() {
        return director;
    }

    public List<TeacherScore> getPerformance() {
        return performance;
    }

    public List<ParentScore> getParents() {
        return parents;
    }

    public String getSum() {
        return sum;
    }
}
