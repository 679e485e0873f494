package com.yl.lovestudy.zd.bean;

import java.io.Serializable;

/**
 * One purchase record. pay_type 0 is Alipay, any other value WeChat Pay. total_amount is kept as
 * the server sends it and is shown with "元" appended.
 */
public class PayHistory implements Serializable {

    private String order_no;
    private String goods_desc;
    private String order_time;
    private String pay_time;
    private String total_amount;
    private int pay_type;

    public String getOrder_no() {
        return order_no;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public int getPay_type() {
        return pay_type;
    }
}
