/*
 * Holds a WeChat user profile. The openid, nickname, avatar address and sex can be read, and sex
 * stays a string, so its codes are compared as text.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * 请求微信返回个人数据
 */
public class WXUserInfoBean implements Serializable {

    private String openid;
    private String nickname;
    private String sex;
    private String city;
    private String province;
    private String country;
    private String headimgurl;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

}
