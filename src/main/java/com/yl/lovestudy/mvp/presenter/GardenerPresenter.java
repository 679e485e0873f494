/*
 * Pages the teacher list: each call asks the server for the current page and gives the result to
 * the base list as its data source.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.mvp.contract.GardenerContract;
import com.yl.lovestudy.mvp.contract.GardenerView;
import com.yl.lovestudy.rx.Api;

/**
 * The teachers of the user's school, page by page.
 */
public class GardenerPresenter extends GardenerContract {

    public GardenerPresenter(GardenerView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getGardenerList(getPage()));
    }
}
