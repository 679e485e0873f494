package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * The presenter of a resource video's page: the page plays and comments by itself, so it asks
 * nothing of the server here.
 */
public abstract class ResourceVideoPresenter extends APresenter<ResourceVideoView> {
    public ResourceVideoPresenter(ResourceVideoView view) {
        super(view);
    }
}
