/*
 * Loads the meals awaiting an estimate in pages: after the base presenter handles the refresh
 * flag, the request for the current page becomes the list's data source.
 */
package com.yl.lovestudy.kitchen.presenter;

import com.yl.lovestudy.kitchen.contract.EstimateListPresenter;
import com.yl.lovestudy.kitchen.contract.EstimateListView;
import com.yl.lovestudy.rx.Api;

/**
 * The meals to estimate, page by page.
 */
public class EstimateListPresenterImpl extends EstimateListPresenter {

    public EstimateListPresenterImpl(EstimateListView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getKitchenEstimateList(getPage()));
    }
}
