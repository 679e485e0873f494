/*
 * Requests a new invite code and gives the view a full address, made by appending the returned
 * path to the base URL.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.bean.InviteCode;
import com.yl.lovestudy.mvp.contract.InviteCodeContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

public class InviteCodePresenter extends InviteCodeContract.Presenter{

    public InviteCodePresenter(InviteCodeContract.View V) {
        super(V);
    }

    @Override
    public void getInviteCode() {
        addRx2Destroy(new RxSubscriber<InviteCode>(Api.createCode()) {
            @Override
            protected void _onNext(InviteCode code) {
                // No separator is added between the base URL and the path.
                mView.setInviteCode(Constant.getBaseUrl()+code.getPath());
            }
        });
    }
}
