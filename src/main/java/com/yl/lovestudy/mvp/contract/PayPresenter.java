package com.yl.lovestudy.mvp.contract;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.bean.Goods;

/**
 * Orders the goods at the server, then pays the order by Alipay or WeChat.
 */
public abstract class PayPresenter extends APresenter<PayView> {
    public PayPresenter(PayView view) {
        super(view);
    }

    public abstract void pay(Goods goods, boolean isAliPay);

    /**
     * WeChat's answer to the payment.
     */
    public abstract void onPayResult(PayResp resp);
}
