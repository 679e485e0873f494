/*
 * Sends the order form. Every field is read from the view at submit time and passed to the order
 * request; on success a toast is shown and the view is told.
 */
package com.yl.lovestudy.kitchen.presenter;

import com.yl.lovestudy.kitchen.contract.OrderPresenter;
import com.yl.lovestudy.kitchen.contract.OrderView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

/**
 * An order sent for the students and bills picked.
 */
public class OrderPresenterImpl extends OrderPresenter {

    public OrderPresenterImpl(OrderView view) {
        super(view);
    }

    @Override
    public void submit() {
        // The view is also passed to RxSubscriber; there is no _onError override, so failures take
        // its default path.
        addRx2Destroy(new RxSubscriber<String>(Api.kitchenOrder(mView.getTitle(), mView.getStudentIds(),
                mView.getBillIds(), mView.getTaskFlag(), mView.getLiveFlag(), mView.getFoodJson()), mView) {
            @Override
            protected void _onNext(String result) {
                toast("下单成功");
                mView.onSubmitSuccess();
            }
        });
    }
}
