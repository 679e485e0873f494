/*
 * Fetches the customer-service account and gives it to the view, or shows a failure toast when the
 * answer is empty or null. _onError is not overridden here.
 */
package com.yl.lovestudy.mvp.presenter;

import android.text.TextUtils;

import com.yl.lovestudy.mvp.contract.HelpContract;
import com.yl.lovestudy.mvp.contract.HelpView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

public class HelpPresenter extends HelpContract {

    public HelpPresenter(HelpView view) {
        super(view);
    }

    @Override
    public void loadCustomerAccount() {
        addRx2Destroy(new RxSubscriber<String>(Api.getCustomerServiceAccount()) {
            @Override
            protected void _onNext(String account) {
                if (TextUtils.isEmpty(account)) {
                    mView.toast("查询星苗客服账号失败");
                } else {
                    mView.setCustomerAccount(account);
                }
            }
        });
    }
}
