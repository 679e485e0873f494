package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * The tip screen: the amount chosen, and a reset when a payment did not go through.
 */
public interface IExceptionalView extends IView {
    String getPayMoneyText();

    void onReset();
}
