/*
 * Carries the token reply from a WeChat login. Only the access token and openid are exposed; the
 * expiry, refresh token and scope stay private.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * 微信登陆返回token信息
 */
public class WXAccessTokenBean implements Serializable {

    private String access_token;
    private String expires_in;
    private String refresh_token;
    private String openid;
    private String scope;

    public String getAccessToken() {
        return access_token;
    }


    public String getOpenid() {
        return openid;
    }

}
