package com.yl.lovestudy.zd.bean;

import java.io.Serializable;

/**
 * One VIP plan (goods) offered for payment. Prices are kept as the strings the server sends.
 */
public class Vip implements Serializable {

    private String goods_no;
    private String goods_title;
    private String goods_price;
    private String goods_org_price;
    private String promotion_desc;
    private String order_desc;

    public String getGoods_no() {
        return goods_no;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_org_price() {
        return goods_org_price;
    }

    public String getPromotion_desc() {
        return promotion_desc;
    }

    public String getOrder_desc() {
        return order_desc;
    }
}
