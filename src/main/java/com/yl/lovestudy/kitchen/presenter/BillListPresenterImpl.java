/*
 * Each load lets the base paged presenter handle the refresh flag, then hands it the bill list
 * request for the current page as its data source.
 */
package com.yl.lovestudy.kitchen.presenter;

import android.content.Intent;

import com.yl.lovestudy.kitchen.contract.BillListPresenter;
import com.yl.lovestudy.kitchen.contract.BillListView;
import com.yl.lovestudy.rx.Api;

/**
 * The kitchen's bills of fare, page by page.
 */
public class BillListPresenterImpl extends BillListPresenter {

    public BillListPresenterImpl(BillListView view, Intent intent) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getKitchenBillList(getPage()));
    }
}
