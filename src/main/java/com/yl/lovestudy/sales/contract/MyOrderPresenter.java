package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.sales.bean.CourseGoodOrder;

import java.util.List;

/**
 * The user's goods orders: paid, cancelled or still open.
 */
public abstract class MyOrderPresenter extends AListPresenter<MyOrderView, CourseGoodOrder> {
    public MyOrderPresenter(MyOrderView view) {
        super(view);
    }

    public abstract List<CourseGoodOrder> getOrders();

    /**
     * Pays an open order, by Alipay when isAliPay.
     */
    public abstract void updateStatus(String orderNo, boolean isAliPay);

    public abstract void removeOrder(String orderNo);

    public abstract void markPaid(String orderNo);
}
