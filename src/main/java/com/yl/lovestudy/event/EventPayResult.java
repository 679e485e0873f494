/*
 * Holds whether a payment succeeded and its order number, both set by the constructor and
 * changeable through setters.
 */
package com.yl.lovestudy.event;

public class EventPayResult {

    //支付结果
    private boolean isPaySuccess;
    //订单号
    private String orderNo;

    /**
     * orderNo is stored as given, null included.
     */
    public EventPayResult(boolean isPaySuccess, String orderNo) {
        this.isPaySuccess = isPaySuccess;
        this.orderNo = orderNo;
    }

    public boolean isPaySuccess() {
        return this.isPaySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        isPaySuccess = paySuccess;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
