package com.yl.lovestudy.zd.bean;

import java.io.Serializable;

/**
 * What the payment screen charges for, built locally from a Vip plan and passed as an Intent
 * extra. name is the text shown on the payment screen.
 */
public class Goods implements Serializable {

    private String goodsNo;
    private String price;
    private String name;

    public Goods(String goodsNo, String price, String name) {
        this.goodsNo = goodsNo;
        this.price = price;
        this.name = name;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }
}
