package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;

import com.yl.lovestudy.mvp.contract.WebDetailPresenter;
import com.yl.lovestudy.mvp.contract.WebDetailView;

/**
 * A course's page: the page itself reads its address ("String1") from the intent.
 */
public class WebDetailPresenterImpl extends WebDetailPresenter {

    public WebDetailPresenterImpl(WebDetailView view, Intent intent) {
        super(view);
    }
}
