/*
 * Loads pages of video goods media for a VideoMediaView, asking Api for the current page.
 */
package com.yl.lovestudy.sales.presenter;

import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.sales.contract.VideoMediaPresenter;
import com.yl.lovestudy.sales.contract.VideoMediaView;

public class VideoMediaPresenterImpl extends VideoMediaPresenter {
    public VideoMediaPresenterImpl(VideoMediaView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // The super call runs before getPage() is read, and the view gets onDataLoaded once for
        // each list the source emits.
        setDataSource(Api.getGoodsMedia("video", getPage()).doOnNext(list -> mView.onDataLoaded()));
    }
}
