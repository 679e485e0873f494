/*
 * Lists the user's goods orders page by page and lets the user pay for, cancel or mark an order as
 * paid. Paying asks the server for payment data for the chosen channel and hands it to
 * SalePayPresenterImpl.payOrder. Cancelling and marking as paid both reload the list as a refresh.
 */
package com.yl.lovestudy.sales.presenter;

import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.sales.bean.CourseGoodOrder;
import com.yl.lovestudy.sales.bean.OrderPayResult;
import com.yl.lovestudy.sales.contract.MyOrderPresenter;
import com.yl.lovestudy.sales.contract.MyOrderView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderPresenterImpl extends MyOrderPresenter {
    public MyOrderPresenterImpl(MyOrderView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // Null rows are mapped to an empty list, so the base paging always receives a list rather
        // than null.
        setDataSource(Api.getGoodsOrderList(getPage()).map(result -> result.getRows() == null ? new ArrayList<CourseGoodOrder>() : result.getRows()));
    }

    @Override
    public List<CourseGoodOrder> getOrders() {
        return getDataList();
    }

    @Override
    public void updateStatus(String orderNo, boolean isAliPay) {
        // isAliPay picks the channel name sent to the server; these are the same two names that
        // SalePayPresenterImpl.pay sends.
        addRx2Destroy(new RxSubscriber<OrderPayResult>(Api.goodsOrderPay(orderNo, isAliPay ? "alipay" : "wxpay")) {
            @Override
            protected void _onNext(OrderPayResult order) {
                // mContext is passed as the Activity that payOrder needs. The payment outcome
                // arrives later as a PayEvent, not in this callback.
                SalePayPresenterImpl.payOrder(mContext, orderNo, order, isAliPay);
            }
        });
    }

    @Override
    public void removeOrder(String orderNo) {
        addRx2Destroy(new RxSubscriber<String>(Api.goodsOrderCancel(orderNo)) {
            @Override
            protected void _onNext(String s) {
                getPageData(true);
            }
        });
    }

    @Override
    public void markPaid(String orderNo) {
        // No request is sent here. Marking as paid only reloads the first page, so the list shows
        // the server's current status.
        getPageData(true);
    }
}
