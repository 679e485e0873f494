/*
 * Pays for goods on one of two routes chosen by a flag, and on both routes the order is first
 * built by the server through Api. On the Alipay route, the SDK's blocking payment call runs off
 * the main thread and its status is checked against PAID. On the WeChat route, the order fields
 * are copied into a PayReq and handed to the WeChat API, and the outcome arrives later through
 * onPayResult(PayResp). Both routes end in the private onPayResult(boolean), which either reports
 * success to the view or shows a toast.
 */
package com.yl.lovestudy.mvp.presenter;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yl.lovestudy.bean.Goods;
import com.yl.lovestudy.bean.WepayOrderInfo;
import com.yl.lovestudy.mvp.contract.PayPresenter;
import com.yl.lovestudy.mvp.contract.PayView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.ShareUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The server makes the goods' order; Alipay pays it here and answers "9000" when paid, WeChat pays
 * it in its app and answers through WXPayEntryActivity.
 */
public class PayPresenterImpl extends PayPresenter {
    public static final String PAID = "9000";

    public PayPresenterImpl(PayView view) {
        super(view);
    }

    @Override
    public void pay(Goods goods, boolean isAliPay) {
        if (isAliPay) {
            addRx2Destroy(new RxSubscriber<String>(Api.aliPayGoods(goods)) {
                @Override
                protected void _onNext(String order) {
                    // payV2 blocks until the Alipay flow ends, so it is wrapped in fromCallable on
                    // the io scheduler and its result is observed on the main thread before the
                    // view is touched; a missing "resultStatus" key compares unequal to PAID and
                    // counts as unpaid.
                    addRx2Destroy(Observable.fromCallable(() -> new PayTask(mContext).payV2(order, true))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> onPayResult(PAID.equals(result.get("resultStatus")))));
                }
            });
        } else {
            addRx2Destroy(new RxSubscriber<WepayOrderInfo>(Api.wePayGoods(goods)) {
                @Override
                protected void _onNext(WepayOrderInfo order) {
                    PayReq req = new PayReq();
                    req.appId = order.getAppid();
                    req.partnerId = order.getPartnerid();
                    req.prepayId = order.getPrepayid();
                    req.packageValue = order.getPackageX();
                    req.nonceStr = order.getNoncestr();
                    req.timeStamp = order.getTimestamp();
                    req.sign = order.getSign();
                    // A false return means the request never reached WeChat, so the failure is
                    // reported at once; on true nothing more happens here until the PayResp comes
                    // back.
                    if (!ShareUtils.getInstance().getIWXAPI().sendReq(req)) {
                        onPayResult(false);
                    }
                }
            });
        }
    }

    @Override
    public void onPayResult(PayResp resp) {
        // Only ERR_OK counts as paid; every other code ends in the toast.
        onPayResult(resp.errCode == BaseResp.ErrCode.ERR_OK);
    }

    private void onPayResult(boolean paid) {
        if (paid) {
            mView.onPaySuccess();
        } else {
            mView.toast("支付未完成");
        }
    }
}
