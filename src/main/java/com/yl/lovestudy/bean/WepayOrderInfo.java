package com.yl.lovestudy.bean;

import json.JsonName;

/**
 * 微信支付订单
 */
public class WepayOrderInfo {

    private String appid;
    private String noncestr;
    @JsonName("package")
    private String packageX;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;

    public String getNoncestr() {
        return noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
