/*
 * Holds one past daily question: the saved answer, the question text and its options. getAnswerId
 * and getAnswerText return the saved reply, and getOption returns the choices as nested OptionBean
 * items; model_style and question_id are kept without getters.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 *每日打卡历史列表
 */
public class DayHealthQuestHistory implements Serializable {

    /**
     * "answer_id":"a",
     "answer_text":"",
     "question":"1.\"宝宝现在有轻微的感冒症状，比如流清涕。\"是否属于慢性病？",
     "id":"cc6f8f9bdb80fd1d94edde6dd44a6795",
     "model_style":"radio",
     "option":[
     {
     "id":"e",
     "content":"是",
     "option_style":""
     },
     {
     "id":"f",
     "content":"否",
     "option_style":""
     }
     ]
     */

    private String question;
    private String id;
    private String model_style;
    private String answer_id;
    private String question_id;
    private String answer_text;
    private List<OptionBean> option;

    public String getAnswerId() {
        return answer_id;
    }

    public String getAnswerText() {
        return answer_text;
    }

    public List<OptionBean> getOption() {
        return option;
    }

    public String getQuestion() {
        return question;
    }

    public String getId() {
        return id;
    }

    /**
     * A nested option with the same fields as DayHealthQuestOption but a type of its own, so the
     * two are not interchangeable in lists.
     */
    public static class OptionBean implements Serializable {
        /**
         * id : a
         * content : 否
         * option_style :
         */

        private String id;
        private String content;
        private String option_style;

        public String getContent() {
            return content;
        }
        public String getId() {
            return id;
        }

        public String getOptionStyle() {
            return option_style;
        }

    }
}
