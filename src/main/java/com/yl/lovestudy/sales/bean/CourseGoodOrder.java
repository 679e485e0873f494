package com.yl.lovestudy.sales.bean;

import com.yl.lovestudy.utils.DateUtil;

import java.io.Serializable;

/**
 * 支付订单
 */
public class CourseGoodOrder implements Serializable {

    private String id;
    private String order_no;//订单编号，
    private String order_status;//订单状态
    private String trade_status;//交易状态,
    private String trade_status_desc;//交易状态描述,
    private String goods_no;//商品编号,
    private String goods_size_id;//商品规格id,
    private String goods_subject;//商品标题,
    private String goods_desc;//商品描述,
    private String goods_num;//商品数量,
    private String total_amount;//总金额,
    private String ctime;//创建时间,
    private String order_time;//订单时间,
    private String pay_time;//支付时间,
    private String cancel_time;//取消时间,
    private String pay_type;//支付类型,
    private String pay_channel;//支付方式,
    private String pay_total;//实际支付,
    private OrderPayResult pay_response;//第三方支付响应,

    public String getCancelTime() {
        return cancel_time;
    }

    public String getCtime() {
        return ctime;
    }

    public String getGoodsDesc() {
        return goods_desc;
    }

    public String getOrderNo() {
        return order_no;
    }

    public String getOrderStatus() {
        return order_status;
    }

    public OrderPayResult getPayResponse() {
        return pay_response;
    }

    public String getPayTime() {
        return pay_time;
    }

    public String getPayType() {
        return pay_type;
    }

    /**
     * Amounts stay strings. total_amount and pay_total are separate fields, and only total_amount
     * has a getter.
     */
    public String getTotalAmount() {
        return total_amount;
    }

    /**
     * True only for an exact match with the literal "支付宝". Any other pay_type text, including
     * null, counts as not Alipay.
     */
    public boolean isAlipay() {
        if("支付宝".equals(pay_type)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Both time checks defer to DateUtil.isEmptyDate, so what counts as a missing time is decided
     * there, not by a plain null test.
     */
    public boolean hasCancelTime() {
        return !DateUtil.isEmptyDate(getCancelTime());
    }

    public boolean hasPayTime() {
        return !DateUtil.isEmptyDate(getPayTime());
    }
}
