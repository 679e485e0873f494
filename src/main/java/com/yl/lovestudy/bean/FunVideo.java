/*
 * Serializable pair of VideoPath values, one for the quiz and one for the answer; only the quiz
 * value has a setter.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class FunVideo implements Serializable{

    private VideoPath quiz_url;

    private VideoPath answer_url;

    public VideoPath getQuizUrl() {
        return quiz_url;
    }

    public VideoPath getAnswerUrl() {
        return answer_url;
    }

    public void setQuizUrl(VideoPath quiz_url) {
        this.quiz_url = quiz_url;
    }
}
