package com.yl.lovestudy.evaluation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A level-one evaluation index: its name, the score it gives and its secondary indexes. score is
 * a decimal integer string. selected is the local selection state and starts false.
 */
public class StairIndex implements Serializable {

    private String name;
    private String score;
    private List<SecondaryIndex> list;
    private boolean selected;

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public List<SecondaryIndex> getList() {
        return list;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
