/*
 * Pages through the estimates shown to a parent: after the base presenter handles the refresh
 * flag, the request for the current page becomes the list's data source.
 */
package com.yl.lovestudy.kitchen.presenter;

import com.yl.lovestudy.kitchen.contract.ParentListPresenter;
import com.yl.lovestudy.kitchen.contract.ParentListView;
import com.yl.lovestudy.rx.Api;

/**
 * The estimates of the parent's child, page by page.
 */
public class ParentListPresenterImpl extends ParentListPresenter {

    public ParentListPresenterImpl(ParentListView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getKitchenEstimateParentList(getPage()));
    }
}
