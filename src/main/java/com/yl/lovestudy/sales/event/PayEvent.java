package com.yl.lovestudy.sales.event;

/**
 * The answer of a goods payment: the pay SDK's result status ("9000" paid) and the order.
 */
public class PayEvent {
    private final String result;
    private final String orderId;

    public PayEvent(String result, String orderId) {
        this.result = result;
        this.orderId = orderId;
    }

    public String getResult() {
        return result;
    }

    public String getOrderId() {
        return orderId;
    }
}
