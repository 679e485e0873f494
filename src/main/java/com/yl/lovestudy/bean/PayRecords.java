/*
 * Serializable read-only payment record exposing title, time, type and total amount strings; id,
 * order_no and goods_no have no getters.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class PayRecords implements Serializable{
    private String id;

    private String goods_title;

    private String pay_time;

    private String pay_type;

    /**
     * total_amount is a string, so sums need parsing first.
     */
    private String total_amount;

    private String order_no;

    private String goods_no;

    public String getGoodsTitle() {
        return goods_title;
    }

    public String getPayTime() {
        return pay_time;
    }

    public String getPayType() {
        return pay_type;
    }

    public String getTotalAmount() {
        return total_amount;
    }
}
