/*
 * Fetches the possible message receivers on each call and hands the list straight to the view;
 * nothing is kept in the presenter, and the view is also passed to the subscriber.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.MessageReceiverEntity;
import com.yl.lovestudy.mvp.contract.SelectPeopleContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

public class SelectPeoplePresenter extends SelectPeopleContract.Presenter {

    public SelectPeoplePresenter(SelectPeopleContract.View view) {
        super(view);
    }

    @Override
    public void loadReceivers() {
        addRx2Destroy(new RxSubscriber<List<MessageReceiverEntity>>(Api.getMessageReceivers(), mView) {
            @Override
            protected void _onNext(List<MessageReceiverEntity> list) {
                mView.showReceivers(list);
            }
        });
    }
}
