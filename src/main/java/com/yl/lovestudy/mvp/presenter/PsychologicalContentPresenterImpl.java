/*
 * Pages through contents for one value taken from the opening intent's "String1" extra, which is
 * fixed at construction and sent with the current page on every page request.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;

import com.yl.lovestudy.mvp.contract.PsychologicalContentPresenter;
import com.yl.lovestudy.mvp.contract.PsychologicalContentView;
import com.yl.lovestudy.rx.Api;

/**
 * The entry's contents ("String1" its value), page by page.
 */
public class PsychologicalContentPresenterImpl extends PsychologicalContentPresenter {
    /**
     * Null when the intent carries no "String1" extra; it is passed to Api unchanged.
     */
    private final String mValue;

    public PsychologicalContentPresenterImpl(PsychologicalContentView view, Intent intent) {
        super(view);
        mValue = intent.getStringExtra("String1");
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getPsychologicalContents(mValue, getPage()));
    }
}
