package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * The payment of a goods (its text and total), by Alipay or WeChat.
 */
public interface PayView extends IView {
    /**
     * The goods are paid.
     */
    void onPaySuccess();
}
