package com.yl.lovestudy.sales.event;

/**
 * A goods payment is done: whether it was paid, and the goods' number.
 */
public class PayResultEvent {
    private final boolean success;
    private final String goodsNo;

    public PayResultEvent(boolean success, String goodsNo) {
        this.success = success;
        this.goodsNo = goodsNo;
    }

    public boolean isSuccess() {
        return success;
    }
}
