/*
 * Lists the user's course-good orders on the base list screen, with the presenter's order list
 * given to the adapter. Row actions from the adapter go to the presenter: a pay action updates
 * status and a cancel removes the order. A PayEvent posted on EventBus marks the matching order
 * paid. The activity is registered when its presenter is created and unregistered in onDestroy.
 */
package com.yl.lovestudy.sales.activity;

import com.yl.lovestudy.sales.contract.MyOrderPresenter;
import com.yl.lovestudy.sales.contract.MyOrderView;

import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.sales.adapter.CourseGoodOrderAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.sales.presenter.MyOrderPresenterImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import com.yl.lovestudy.sales.event.PayEvent;

/**
 * 我的课程商品订单列表
 */
public class MyOrderActivity extends BaseListActivity<MyOrderPresenter>
        implements MyOrderView {
    @Override
    public int getLayoutId() {
        // Uses the shared base list layout from com.yl.lovestudy.R, not from the R class the other
        // screens import.
        return com.yl.lovestudy.R.layout.activity_base_list;
    }

    @Override
    public void createPresenter() {
        // Registered before the presenter is built and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        presenter = new MyOrderPresenterImpl(this);
    }

    @Override
    public void initView() {
        setTitle("我的订单");

    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // createAdapter reads presenter, so it must run after createPresenter has set it.
        CourseGoodOrderAdapter adapter = new CourseGoodOrderAdapter(mContext, presenter.getOrders());
        adapter.setOrderActionListener(new CourseGoodOrderAdapter.OrderActionListener() {
            @Override
            public void onOrderAction(String orderId, boolean isPaid) {
                presenter.updateStatus(orderId, isPaid);
            }

            @Override
            public void onOrderCancel(String orderId) {
                presenter.removeOrder(orderId);
            }
        });
        return adapter;
    }

    @Override
    public void finishRefresh() {
        // View callback that stops the base list's pull-to-refresh indicator once loading ends.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        // A null event is ignored; otherwise the order id from the event is passed to the
        // presenter to be marked paid.
        if (event != null) {
            presenter.markPaid(event.getOrderId());
        }
    }
}
