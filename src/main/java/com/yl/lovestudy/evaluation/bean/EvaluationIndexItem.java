package com.yl.lovestudy.evaluation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A sub-item of an EvaluationIndex, holding its level-one indexes.
 */
public class EvaluationIndexItem implements Serializable {

    private String name;
    private List<StairIndex> list;

    public String getName() {
        return name;
    }

    public List<StairIndex> getList() {
        return list;
    }
}
