/*
 * Carries a payment reply; only the raw pay_response string is exposed.
 */
package com.yl.lovestudy.sales.bean;

import java.io.Serializable;

/**
 * 支付结果
 */
public class OrderPayResult implements Serializable {

    private String order_no;
    private String price;
    private String pay_response;

    public String getPayResponse() {
        return pay_response;
    }
}
