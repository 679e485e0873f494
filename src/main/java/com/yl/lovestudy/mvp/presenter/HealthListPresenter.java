/*
 * Loads the health counts for the given type and hands them to the view. The type goes to the
 * server unchanged, and the view is passed along to the subscriber.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.PeopleHealthCount;
import com.yl.lovestudy.mvp.contract.HealthListContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

public class HealthListPresenter extends HealthListContract.Presenter {

    public HealthListPresenter(HealthListContract.View view) {
        super(view);
    }

    @Override
    public void loadHealthCount(String type) {
        addRx2Destroy(new RxSubscriber<PeopleHealthCount>(Api.getHealthCount(type), mView) {
            @Override
            protected void _onNext(PeopleHealthCount count) {
                mView.showHealthCount(count);
            }
        });
    }
}
