/*
 * Pages through the goods' picture media with the base presenter's paging and notifies the view
 * for every page that arrives.
 */
package com.yl.lovestudy.sales.presenter;

import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.sales.contract.ImageMediaPresenter;
import com.yl.lovestudy.sales.contract.ImageMediaView;

public class ImageMediaPresenterImpl extends ImageMediaPresenter {
    public ImageMediaPresenterImpl(ImageMediaView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // doOnNext runs before each page is passed downstream, so onDataLoaded fires for every
        // emitted page, refreshes included.
        setDataSource(Api.getGoodsMedia("picture", getPage()).doOnNext(list -> mView.onDataLoaded()));
    }
}
