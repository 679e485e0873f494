/*
 * A serializable result whose type string tells which payload applies: asset holds a ZDCategory
 * and goods holds a Vip.
 */
package com.yl.lovestudy.zd.bean;

import java.io.Serializable;

public class ZDCategoryV2Result implements Serializable {
    private String type;
    private ZDCategory asset;
    private Vip goods;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ZDCategory getAsset() {
        return asset;
    }

    public void setAsset(ZDCategory asset) {
        this.asset = asset;
    }

    public Vip getGoods() {
        return goods;
    }

    public void setGoods(Vip goods) {
        this.goods = goods;
    }

    /**
     * True only when type is exactly "goods". A null type, any other value or a different letter
     * case gives false.
     */
    public boolean isGoodPay(){
        if("goods".equals(type)){
            return true;
        }
        return false;
    }
}
