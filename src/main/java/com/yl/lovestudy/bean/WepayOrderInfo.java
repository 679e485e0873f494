/*
 * Holds the parameters of a WeChat Pay order as strings, each read back through a getter exactly
 * as stored.
 */
package com.yl.lovestudy.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付订单
 */
public class WepayOrderInfo {

    private String appid;
    private String noncestr;
    /**
     * "package" is a Java keyword, so the field is named packageX, and SerializedName maps it to
     * the JSON key "package" for Gson.
     */
    @SerializedName("package")
    private String packageX;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getPackageX() {
        return packageX;
    }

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
