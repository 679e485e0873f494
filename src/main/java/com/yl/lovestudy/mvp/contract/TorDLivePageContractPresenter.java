package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.presenter.BaseNodeContantALPresenter;

/**
 * The presenter of a live kind's classroom contents: the pages of the list, and a view of one
 * counted as it is opened.
 */
public abstract class TorDLivePageContractPresenter extends BaseNodeContantALPresenter<TorDLivePageView, NodeContent> {
    public TorDLivePageContractPresenter(TorDLivePageView view) {
        super(view);
    }

    public abstract void addViewCount(String id);
}
