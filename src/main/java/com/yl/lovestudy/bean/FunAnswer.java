package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * One choice of a fun quiz; is_right is "1" for the right one.
 */
public class FunAnswer implements Serializable {
    private String quiz_id;
    private String quiz_content;
    private String is_right;

    public String getQuizContent() {
        return quiz_content;
    }

    public boolean isRight() {
        return "1".equals(is_right);
    }
}
