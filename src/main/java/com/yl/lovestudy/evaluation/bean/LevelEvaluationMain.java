package com.yl.lovestudy.evaluation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One evaluation type of a level evaluation: the type itself, its level-one indexes and the ids
 * of the secondary indexes already scored. score_ids is also written back locally when the
 * selection changes.
 */
public class LevelEvaluationMain implements Serializable {

    private TypeName type_name;
    private List<StairIndex> type_info;
    private List<String> score_ids;

    public TypeName getType_name() {
        return type_name;
    }

    public List<StairIndex> getType_info() {
        return type_info;
    }

    public List<String> getScore_ids() {
        return score_ids;
    }

    public void setScore_ids(List<String> score_ids) {
        this.score_ids = score_ids;
    }

    /**
     * Id and display name of the evaluation type.
     */
    public static class TypeName implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
