/*
 * Describes one monthly membership product: goods number, price, title and promotion text. The
 * price stays a string and is not parsed here, so any arithmetic needs its own conversion.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * 会员包月
 */
public class VipPackage implements Serializable {
    private String goods_no;
    private String goods_price;
    private String goods_title;
    private String promotion_desc;

    public String getGoodsNo() {
        return goods_no;
    }

    public String getGoodsPrice() {
        return goods_price;
    }

    public String getGoodsTitle() {
        return goods_title;
    }

    public String getPromotionDesc() {
        return promotion_desc;
    }
}
