package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

public class DayHealthQuest implements Serializable {

    /**
     * 每日打卡下的问题
     * "id": "cc6f8f9bdb80fd1d94edde6dd44a6795",
     "question": "1.\"宝宝现在有轻微的感冒症状，比如流清涕。\"是否属于慢性病？",
     "model_style": "radio",
     "option": [
     {
     "id": "e",
     "content": "是",
     "option_style": ""
     },
     {
     "id": "f",
     "content": "否",
     "option_style": ""
     }
     ]
     */

    private String question;
    private String id;
    /**
     * model_style, for example "radio", and id have no getters.
     */
    private String model_style;

    private List<DayHealthQuestOption> option;

    /**
     * getOptions reads the field named option, in the singular.
     */
    public List<DayHealthQuestOption> getOptions() {
        return option;
    }

    public String getQuestion() {
        return question;
    }
}
