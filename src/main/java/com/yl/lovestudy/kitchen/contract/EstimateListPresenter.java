/*
 * A paged presenter for meals to estimate. getList and loadData are thin names for the base
 * class's getDataList and getPageData, so the paging state stays in AListPresenter.
 */
package com.yl.lovestudy.kitchen.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.kitchen.bean.KitchenEstimateItem;

import java.util.List;

public abstract class EstimateListPresenter extends AListPresenter<EstimateListView, KitchenEstimateItem> {

    public EstimateListPresenter(EstimateListView view) {
        super(view);
    }

    public List<KitchenEstimateItem> getList() {
        return getDataList();
    }

    public void loadData(boolean isRefresh) {
        getPageData(isRefresh);
    }
}
