/*
 * Holds goods and payment information for a course, which can only be read through its getters.
 * All prices, totals and times are strings, so any arithmetic or comparison has to parse them
 * first. goods_desc, goods_id and the promotion start and end times are stored without getters;
 * the trade status string is returned raw for callers to compare.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * 点击课程视频、课程音频，获取课程信息
 *
 */
public class CourseGoods implements Serializable  {
    /**
     * 付费状态：0—未支付；1—支付成功；2—支付失败；3—支付取消；4—已退款
     * pay—支付成功；confirm—已确认收货
     * 学习状态
     */
    private String trade_status;

    /**
     * "goods_no": "201809184744",
     "goods_desc": "导游讲解",
     "goods_org_price": "2800.00",
     "goods_price": "1280.00",
     "total_amount": "1280.00",
     "goods_id": "f157e4ba4e0665347c41b37ec2d611e3",
     "promotion_desc": "限时特惠，仅售1280元，超值好课",
     "promotion_start_time": "20180918153639",
     "promotion_end_time": "20181018153639"
     */

    /**
     * 商品编号
     */
    private String goods_no;
    /**
     * 商品原价
     */
    private String goods_org_price;
    /**
     *商品销售价
     */
    private String goods_price;
    /**
     * The amount to be paid, kept as a string next to the original and sale prices.
     */
    private String total_amount;
    private String goods_desc;
    private String goods_id;
    //限时促销描述
    private String promotion_desc;
    //开始时间 20180916171815
    private String promotion_start_time;
    //结束时间
    private String promotion_end_time;

    public String getGoodsNo() {
        return goods_no;
    }

    public String getGoodsOrgPrice() {
        return goods_org_price;
    }

    public String getGoodsPrice() {
        return goods_price;
    }

    public String getPromotionDesc() {
        return promotion_desc;
    }

    public String getTotalAmount() {
        return total_amount;
    }

    public String getTradeStatus() {
        return trade_status;
    }
}
