/*
 * Holds a goods record whose description, number, price, quantity and original price are all kept
 * as strings; only the description, number and price have getters.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * 商品相关信息
 */
public class CardGoods implements Serializable {

    /**
     * 商品描述
     */

    private String goods_desc;

    /**
     * 商品编号
     */

    private String goods_no;

    /**
     * 商品价格
     */

    private String goods_price;

    /**
     * 商品数量
     */

    private String goods_num;

    /**
     * 原价
     */
    private String goods_org_price;

    public String getGoodsDesc() {
        return goods_desc;
    }

    public String getGoodsNo() {
        return goods_no;
    }

    public String getGoodsPrice() {
        return goods_price;
    }
}
