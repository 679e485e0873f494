package com.yl.lovestudy.bean;

/**
 * One task that earns red flowers: its name, the flowers it gives, how often it is done of how
 * often it can be.
 */
public class SafflowerRules {
    private String rule_name;
    private String score;
    private String now_num;
    private String over_num;

    public String getRuleName() {
        return rule_name;
    }

    public String getScore() {
        return score;
    }

    public String getNowNum() {
        return now_num;
    }

    public String getOverNum() {
        return over_num;
    }
}
