package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.presenter.BaseNodeContantALPresenter;

/**
 * The presenter of the user's resources: the pages of the list, and a view of one recorded.
 */
public abstract class ResourcePresenter extends BaseNodeContantALPresenter<ResourceView, NodeContent> {
    public ResourcePresenter(ResourceView view) {
        super(view);
    }

    public abstract void recordView(String id);
}
