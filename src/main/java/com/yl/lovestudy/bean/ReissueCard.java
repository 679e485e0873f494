/*
 * Holds the read-only details of one card-reissue order: the student and class, the goods count
 * and total amount, the trade and reissue states, and the courier name, tracking number and
 * shipping time.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 *补卡对象
 */
public class ReissueCard implements Serializable {
    private String class_desc;
    private String ctime;
    private String express_name;
    private String express_no;
    private String express_time;
    private String goods_desc;
    /**
     * Count and amount stay strings, so any code that computes with them must parse them and
     * handle empty or non-numeric values.
     */
    private String goods_num;
    private String reissue_status;
    private String student_name;
    private String total_amount;
    private String trade_status;

    public String getClassDesc() {
        return class_desc;
    }

    public String getCtime() {
        return ctime;
    }

    public String getExpressName() {
        return express_name;
    }

    public String getExpressNo() {
        return express_no;
    }

    public String getExpressTime() {
        return express_time;
    }

    public String getGoodsNum() {
        return goods_num;
    }

    public String getReissueStatus() {
        return reissue_status;
    }

    public String getStudentName() {
        return student_name;
    }

    public String getTotalAmount() {
        return total_amount;
    }

    public String getTradeStatus() {
        return trade_status;
    }
}
