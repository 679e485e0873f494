package com.yl.lovestudy.zd.bean;

import java.io.Serializable;

/**
 * VIP status of the logged-in user. An empty vip_type means the user is not a VIP; vip_expire is
 * the expiry date as the server sends it.
 */
public class UserVip implements Serializable {

    private String vip_type;
    private String vip_expire;

    public String getVip_type() {
        return vip_type;
    }

    public String getVip_expire() {
        return vip_expire;
    }
}
