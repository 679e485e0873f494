package com.yl.lovestudy.event;

import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * WeChat's answer to a payment, as WXPayEntryActivity receives it.
 */
public class PayEvent {
    private final PayResp data;

    public PayEvent(PayResp data) {
        this.data = data;
    }

    public PayResp getData() {
        return data;
    }
}
