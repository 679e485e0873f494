/*
 * Holds one option of a daily question, with id, content text and option style, each returned as
 * stored.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 *每日打卡下的问题选项
 */
public class DayHealthQuestOption  implements Serializable {

    /**
     * id : a
     * content : 否
     * option_style :
     */

    private String id;
    private String content;
    private String option_style;

    public String getOptionStyle() {
        return option_style;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

}
