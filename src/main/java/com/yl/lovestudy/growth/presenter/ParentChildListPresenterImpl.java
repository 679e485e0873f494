/*
 * Pages the parent's child growth records. On each page request the base class's getPageData runs
 * first, and then the request for getPage() becomes the data source.
 */
package com.yl.lovestudy.growth.presenter;

import com.yl.lovestudy.growth.contract.ParentChildListPresenter;
import com.yl.lovestudy.growth.contract.ParentChildListView;
import com.yl.lovestudy.rx.Api;

/**
 * The parent's child's growth records, page by page.
 */
public class ParentChildListPresenterImpl extends ParentChildListPresenter {

    public ParentChildListPresenterImpl(ParentChildListView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getChildGrowthList(getPage()));
    }
}
