package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 *提交你的选择
 */
public class DayHealthAnswer implements Serializable {

    /**
     * Built locally through setters; sent as JSON, which takes what the getters give.
     */
    private String answer_id;
    private String answer_text;
    private String id;

    public void setAnswerId(String answer_id) {
        this.answer_id = answer_id;
    }

    public void setAnswerText(String answer_text) {
        this.answer_text = answer_text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getAnswerId() {
        return answer_id;
    }

    public String getAnswerText() {
        return answer_text;
    }
}
