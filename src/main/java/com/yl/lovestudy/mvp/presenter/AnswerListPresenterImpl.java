/*
 * Builds the two answer tabs from the opening intent. Each tab is an AnswerFragment whose
 * arguments carry the same item id and kind plus its own scope, and the titles and fragments go to
 * the view together.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.mvp.contract.AnswerListPresenter;
import com.yl.lovestudy.mvp.contract.AnswerListView;
import com.yl.lovestudy.mvp.fragment.AnswerFragment;

/**
 * Two tabs for the item ("uuid") and its kind ("tname"): all answers, and the user's own.
 */
public class AnswerListPresenterImpl extends AnswerListPresenter {
    /**
     * TITLES and SCOPES are paired by index, so both must keep the same length and order;
     * TITLES.length sets the tab count.
     */
    private static final String[] TITLES = {"全部答案", "我的答案"};
    private static final String[] SCOPES = {"all", "mine"};

    public AnswerListPresenterImpl(AnswerListView view) {
        super(view);
    }

    @Override
    public void handleIntent(Intent intent) {
        Fragment[] fragments = new Fragment[TITLES.length];
        for (int i = 0; i < TITLES.length; i++) {
            // A new Bundle per tab is needed because scope differs. One shared Bundle would leave
            // both tabs with the last scope written.
            Bundle arguments = new Bundle();
            arguments.putString("uuid", intent.getStringExtra("uuid"));
            arguments.putString("tname", intent.getStringExtra("tname"));
            arguments.putString("scope", SCOPES[i]);
            fragments[i] = new AnswerFragment();
            fragments[i].setArguments(arguments);
        }
        mView.setupPages(TITLES, fragments);
    }
}
