package com.yl.lovestudy.evaluation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A group of advice for a level evaluation: the options a teacher ticks.
 */
public class AdviceGroup implements Serializable {
    private List<AdviceOption> options;

    public List<AdviceOption> getOptions() {
        return options;
    }
}
