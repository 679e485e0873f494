/*
 * Offers the tip amounts and runs one tip. pay reads the amount from the view, asks the server for
 * an order on the chosen channel and, for WeChat, passes the returned PayReq to the WeChat API.
 * handlePayEvent then takes the payment's answer: it closes the page on success and resets it
 * otherwise.
 */
package com.yl.lovestudy.mvp.presenter;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.yl.lovestudy.bean.Exceptional;
import com.yl.lovestudy.mvp.contract.IExceptionalPresenter;
import com.yl.lovestudy.mvp.contract.IExceptionalView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.ShareUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The server makes the tip's order; WeChat pays it and answers through WXPayEntryActivity. No
 * Alipay client is in the app: an Alipay tip goes no further than its order.
 */
public class ExceptionalPresenter extends IExceptionalPresenter {
    /**
     * Five fixed amounts, then a last "custom" entry with amount 0; pay sends whatever text the
     * view holds, not a value read from this list.
     */
    private final List<Exceptional> mExceptionalList = new ArrayList<>(Arrays.asList(
            new Exceptional("fixed", 2), new Exceptional("fixed", 5), new Exceptional("fixed", 10),
            new Exceptional("fixed", 20), new Exceptional("fixed", 50), new Exceptional("custom", 0)));

    public ExceptionalPresenter(IExceptionalView view) {
        super(view);
    }

    @Override
    public List<Exceptional> getExceptionalList() {
        return mExceptionalList;
    }

    @Override
    public void pay(boolean aliPay) {
        String money = mView.getPayMoneyText();
        addRx2Destroy(new RxSubscriber<PayReq>(Api.exceptionalPay(money, aliPay ? "alipay" : "wechat")) {
            @Override
            protected void _onNext(PayReq req) {
                // A false from sendReq means the request was not handed to WeChat, so the page is
                // reset here.
                if (aliPay || !ShareUtils.getInstance().getIWXAPI().sendReq(req)) {
                    mView.toast("支付未完成");
                    mView.onReset();
                }
            }
        });
    }

    @Override
    public void handlePayEvent(BaseResp resp) {
        // A null answer counts as a failure, and so does any code other than ERR_OK, such as a
        // cancel.
        if (resp != null && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            mView.toast("打赏成功");
            mView.finishActivity();
        } else {
            mView.toast("支付未完成");
            mView.onReset();
        }
    }
}
