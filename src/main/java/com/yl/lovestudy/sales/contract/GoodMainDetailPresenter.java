package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * One goods' detail: the screen asks nothing of the server.
 */
public abstract class GoodMainDetailPresenter extends APresenter<GoodMainDetailView> {
    public GoodMainDetailPresenter(GoodMainDetailView view) {
        super(view);
    }
}
