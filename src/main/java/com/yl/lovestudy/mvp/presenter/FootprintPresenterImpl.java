/*
 * Loads the user's footprints as one list. Every call, whether a refresh or not, asks for the
 * whole list with no page and replaces the data with it. On error, the base handling runs before
 * the view shows its load error.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.FootprintPresenter;
import com.yl.lovestudy.mvp.contract.FootprintView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

public class FootprintPresenterImpl extends FootprintPresenter {

    public FootprintPresenterImpl(FootprintView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        addRx2Destroy(new RxSubscriber<List<NodeContent>>(Api.getFootprintList()) {
            @Override
            protected void _onNext(List<NodeContent> list) {
                setDataList(list);
            }

            @Override
            protected void _onError(String msg) {
                super._onError(msg);
                mView.loadError();
            }
        });
    }
}
