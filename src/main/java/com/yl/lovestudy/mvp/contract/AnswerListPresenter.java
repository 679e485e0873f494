package com.yl.lovestudy.mvp.contract;

import android.content.Intent;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * Makes the answer tabs of the item that the screen was opened with.
 */
public abstract class AnswerListPresenter extends APresenter<AnswerListView> {

    public AnswerListPresenter(AnswerListView view) {
        super(view);
    }

    public abstract void handleIntent(Intent intent);
}
