/*
 * Serializable result of a category request that carries a type string, a list of ZDCategory
 * assets and a Vip goods entry.
 */
package com.yl.lovestudy.zlx.bean;

import com.yl.lovestudy.zd.bean.Vip;
import com.yl.lovestudy.zd.bean.ZDCategory;

import java.io.Serializable;
import java.util.List;

public class ZDCategoryResult implements Serializable {
    private String type;
    private List<ZDCategory> asset;
    private Vip goods;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ZDCategory> getAsset() {
        return asset;
    }

    public void setAsset(List<ZDCategory> asset) {
        this.asset = asset;
    }

    public Vip getGoods() {
        return goods;
    }

    public void setGoods(Vip goods) {
        this.goods = goods;
    }

    /**
     * Returns true only when type is exactly "goods". A null type gives false, because the literal
     * is the receiver of equals.
     */
    public boolean isGoodPay() {
        if ("goods".equals(type)) {
            return true;
        }
        return false;
    }
}
