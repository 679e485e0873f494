package com.yl.lovestudy.zd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The VIP plan list together with the top image and the customer-service (kefu) image.
 */
public class VipResult implements Serializable {

    private List<Vip> vip;
    private String top_image;
    private String kefu;

    public List<Vip> getVip() {
        return vip;
    }

    public String getTop_image() {
        return top_image;
    }

    public String getKefu() {
        return kefu;
    }
}
