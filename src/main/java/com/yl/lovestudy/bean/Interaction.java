/*
 * Serializable pair of video records, question and answer, each exposing only its origUrl. The two
 * nested classes carry identical field sets but remain separate types.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

@SuppressWarnings("all")
public class Interaction implements Serializable{
    private QuestionBean question;

    private AnswerBean answer;

    public AnswerBean getAnswer() {
        return answer;
    }

    public QuestionBean getQuestion() {
        return question;
    }

    /**
     * Static nested, so it can be created without an Interaction instance; only origUrl is
     * readable and the other fields stay as filled.
     */
    public static class QuestionBean{
        private long vid;
        private long createTime;
        private long updateTime;
        private int status;
        private int typeId;
        private String typeName;
        private String videoName;
        /**
         * width and height are strings while duration and durationMsec are ints, so sizes need
         * parsing before arithmetic.
         */
        private String width;
        private String height;
        private int duration;
        private int durationMsec;
        private int playSupport;
        private int initialSize;
        private String origUrl;
        private String downloadOrigUrl;
        private String snapshotUrl;
        private String description;

        public String getOrigUrl() {
            return origUrl;
        }
    }

    /**
     * Same field layout as QuestionBean but a distinct type, so a value of one cannot be assigned
     * to the other.
     */
    public static class AnswerBean{
        private long vid;
        private long createTime;
        private long updateTime;
        private int status;
        private int typeId;
        private String typeName;
        private String videoName;
        private String width;
        private String height;
        private int duration;
        private int durationMsec;
        private int playSupport;
        private int initialSize;
        private String origUrl;
        private String downloadOrigUrl;
        private String snapshotUrl;
        private String description;

        public String getOrigUrl() {
            return origUrl;
        }
    }
}
