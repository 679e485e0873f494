package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.bean.Goods;

/**
 * Pays one goods: an order is made at the server, then paid by Alipay or WeChat.
 */
public abstract class SalePayPresenter extends APresenter<SalePayView> {
    public SalePayPresenter(SalePayView view) {
        super(view);
    }

    public abstract void pay(Goods goods, boolean isAliPay);

    /**
     * The payment's answer: "9000" is paid.
     */
    public abstract void handlePayResult(String result);
}
