/*
 * Publishes one item by id: the view shows a progress dialog before the request, the view is
 * passed to the subscriber, and on success the view is told through onPublishSuccess.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.mvp.contract.IReleasePresenter;
import com.yl.lovestudy.mvp.contract.IReleaseView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

public class ReleasePresenter extends IReleasePresenter {

    public ReleasePresenter(IReleaseView view) {
        super(view);
    }

    @Override
    public void release(String id) {
        mView.showDialog("正在发布...");
        addRx2Destroy(new RxSubscriber<String>(Api.releaseContent(id), mView) {
            @Override
            protected void _onNext(String s) {
                mView.onPublishSuccess();
            }
        });
    }
}
