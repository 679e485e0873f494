package com.yl.lovestudy.mvp.contract;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.bean.Exceptional;

import java.util.List;

/**
 * A tip (打赏): the amounts offered, the payment by Alipay or WeChat, WeChat's answer.
 */
public abstract class IExceptionalPresenter extends APresenter<IExceptionalView> {

    public IExceptionalPresenter(IExceptionalView view) {
        super(view);
    }

    public abstract List<Exceptional> getExceptionalList();

    public abstract void pay(boolean aliPay);

    public abstract void handlePayEvent(BaseResp resp);
}
