/*
 * Only passes the view to the base presenter and adds no behavior of its own.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.mvp.contract.ResourceVideoPresenter;
import com.yl.lovestudy.mvp.contract.ResourceVideoView;

public class ResourceVideoPresenterImpl extends ResourceVideoPresenter {
    public ResourceVideoPresenterImpl(ResourceVideoView view) {
        super(view);
    }
}
