/*
 * Pages through the user's own resources by page number alone, and reports that an item was
 * viewed; that report is fire-and-forget, with empty success and error handlers, so nothing is
 * shown either way.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.ResourcePresenter;
import com.yl.lovestudy.mvp.contract.ResourceView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

public class ResourcePresenterImpl extends ResourcePresenter {
    public ResourcePresenterImpl(ResourceView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getMyResources(getPage()));
    }

    @Override
    public void recordView(String id) {
        addRx2Destroy(new RxSubscriber<String>(Api.recordView(id)) {
            @Override
            protected void _onNext(String s) {
            }

            @Override
            protected void _onError(String errorMsg) {
            }
        });
    }
}
