package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.IListView;

public interface ImageMediaView extends IListView {
    /**
     * A page of the goods' media came.
     */
    void onDataLoaded();
}
