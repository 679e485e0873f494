package com.yl.lovestudy.evaluation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One evaluation of a student, or the comprehensive evaluation that sums them up: its header
 * (time, observing teacher, teaching mode, field note), one chart per evaluation type in info and
 * the attached media. title is filled in locally when the list is loaded.
 */
public class PersonalEvaluationMain implements Serializable {

    private String id;
    private String title;
    private String cdate;
    private String ob;
    private String ob_uuid;
    private String teaching_mode;
    private String field;
    private boolean comprehensiveEvaluation;
    private List<Type> info;
    private EvaluationMedia media;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCdate() {
        return cdate;
    }

    /**
     * The observing teacher.
     */
    public String getOb() {
        return ob;
    }

    /**
     * The observing teacher's uuid: the level-evaluation pages let only them change the evaluation.
     */
    public String getOwnerUuid() {
        return ob_uuid;
    }

    public String getTeaching_mode() {
        return teaching_mode;
    }

    public String getField() {
        return field;
    }

    /**
     * True for the comprehensive evaluation, which shows no header and no per-type description.
     */
    public boolean isComprehensiveEvaluation() {
        return comprehensiveEvaluation;
    }

    public List<Type> getInfo() {
        return info;
    }

    public EvaluationMedia getMedia() {
        return media;
    }

    /**
     * One evaluation type with its description and the scores of its sub-types.
     */
    public static class Type implements Serializable {

        private String type_name;
        private String textContent;
        private List<StatisticsDetail> statistics;

        public String getType_name() {
            return type_name;
        }

        public String getTextContent() {
            return textContent;
        }

        public List<StatisticsDetail> getStatistics() {
            return statistics;
        }
    }

    /**
     * The score of one sub-type. score is a decimal string, e.g. "3.5".
     */
    public static class StatisticsDetail implements Serializable {

        private String type_id;
        private String type_name;
        private String score;

        public String getType_id() {
            return type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public String getScore() {
            return score;
        }
    }
}
