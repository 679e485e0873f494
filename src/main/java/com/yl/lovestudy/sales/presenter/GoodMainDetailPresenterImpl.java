/*
 * Connects the goods detail view to GoodMainDetailPresenter without overriding or adding anything.
 */
package com.yl.lovestudy.sales.presenter;

import com.yl.lovestudy.sales.contract.GoodMainDetailPresenter;
import com.yl.lovestudy.sales.contract.GoodMainDetailView;

public class GoodMainDetailPresenterImpl extends GoodMainDetailPresenter {
    public GoodMainDetailPresenterImpl(GoodMainDetailView view) {
        super(view);
    }
}
