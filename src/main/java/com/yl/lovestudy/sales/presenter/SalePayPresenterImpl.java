/*
 * Places a goods order and hands its payment data to the Alipay or WeChat SDK. Both pay here and
 * the order list screen reach the SDK through the static payOrder, which reports the result as a
 * PayEvent. handlePayResult then turns a status into either the view's success return or a toast.
 */
package com.yl.lovestudy.sales.presenter;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yl.lovestudy.bean.Goods;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.sales.bean.OrderPayResult;
import com.yl.lovestudy.sales.contract.SalePayPresenter;
import com.yl.lovestudy.sales.contract.SalePayView;
import com.yl.lovestudy.sales.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SalePayPresenterImpl extends SalePayPresenter {
    /**
     * handlePayResult treats only this status as paid. Any other status counts as not finished,
     * including the one payOrder posts when WeChat can't be started.
     */
    public static final String PAID = "9000";

    public SalePayPresenterImpl(SalePayView view) {
        super(view);
    }

    @Override
    public void pay(Goods goods, boolean isAliPay) {
        addRx2Destroy(new RxSubscriber<OrderPayResult>(Api.goodsOrder(goods.getNum(), goods.getSizeId(), isAliPay ? "alipay" : "wxpay")) {
            @Override
            protected void _onNext(OrderPayResult order) {
                // goods.getNum() is passed as the order number that goes into the PayEvent.
                payOrder(mContext, goods.getNum(), order, isAliPay);
            }
        });
    }

    /**
     * Hands the server's order to Alipay or WeChat; their answer comes as a PayEvent.
     */
    static void payOrder(Activity activity, String orderNo, OrderPayResult order, boolean isAliPay) {
        if (isAliPay) {
            // payV2 blocks, so it runs on the io scheduler, and only the event post comes back on
            // the main thread. The status is taken from the resultStatus entry of the result map.
            Observable.fromCallable(() -> new PayTask(activity).payV2(order.getPayResponse(), true))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> EventBus.getDefault().post(new PayEvent(result.get("resultStatus"), orderNo)));
        } else {
            IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
            // The server's payResponse JSON is mapped straight onto the PayReq fields with Gson.
            PayReq req = new Gson().fromJson(order.getPayResponse(), PayReq.class);
            // If the JSON yields no request, or sendReq returns false, a non-PAID PayEvent is
            // posted at once so the listener still gets an answer. Otherwise this method posts
            // nothing.
            if (req == null || !api.sendReq(req)) {
                EventBus.getDefault().post(new PayEvent("4000", orderNo));
            }
        }
    }

    @Override
    public void handlePayResult(String result) {
        if (PAID.equals(result)) {
            mView.returnPayResult();
        } else {
            mView.toast("支付未完成");
        }
    }
}
