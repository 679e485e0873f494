package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * The presenter of a course's page: it lets its requests go when the page closes.
 */
public abstract class WebDetailPresenter extends APresenter<WebDetailView> {

    public WebDetailPresenter(WebDetailView view) {
        super(view);
    }

    public void detachView() {
        onDestroy();
    }
}
