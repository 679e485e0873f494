/*
 * Presenter contract for the order form; subclasses supply submit, which sends the form.
 */
package com.yl.lovestudy.kitchen.contract;

import com.yl.lovestudy.base.mvp.APresenter;

public abstract class OrderPresenter extends APresenter<OrderView> {

    public OrderPresenter(OrderView view) {
        super(view);
    }

    public abstract void submit();
}
