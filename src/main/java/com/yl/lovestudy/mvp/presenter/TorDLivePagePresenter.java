/*
 * Supplies one live-content tab: each page request fetches that page filtered by the kind id read
 * at construction, and addViewCount reports a view of one item, ignoring both reply and error.
 */
package com.yl.lovestudy.mvp.presenter;

import android.os.Bundle;

import com.yl.lovestudy.mvp.contract.TorDLivePageContractPresenter;
import com.yl.lovestudy.mvp.contract.TorDLivePageView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

public class TorDLivePagePresenter extends TorDLivePageContractPresenter {

    /**
     * Stays null when no bundle is given and becomes the empty string when the bundle lacks the
     * key; either way it goes to the Api as the kind.
     */
    private String mType;

    /**
     * The live kind's id comes under "String1", as the live tabs give it to their pages.
     */
    public TorDLivePagePresenter(TorDLivePageView view, Bundle bundle) {
        super(view);
        if (bundle != null) {
            mType = bundle.getString("String1", "");
        }
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getLiveContentList(getPage(), mType));
    }

    @Override
    public void addViewCount(String id) {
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
