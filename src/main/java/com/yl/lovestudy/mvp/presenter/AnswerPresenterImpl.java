/*
 * Feeds one answer tab's paged list and opens a tapped answer. getPageData lets the base class
 * handle the refresh flag, then hands it the answer request for the current page. onItemClicked
 * reads the loaded row from mDataList and sends it to WebViewAnswerActivity.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.yl.lovestudy.mvp.activity.WebViewAnswerActivity;
import com.yl.lovestudy.mvp.contract.AnswerPresenter;
import com.yl.lovestudy.mvp.contract.AnswerView;
import com.yl.lovestudy.rx.Api;

/**
 * The answers of one tab, from the fragment's arguments ("uuid", "tname", "scope"); a click opens
 * the answer's page.
 */
public class AnswerPresenterImpl extends AnswerPresenter {
    private final Bundle mArguments;

    public AnswerPresenterImpl(AnswerView view, Bundle arguments) {
        super(view);
        mArguments = arguments;
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getAnswerList(mArguments.getString("uuid"), mArguments.getString("tname"),
                mArguments.getString("scope"), getPage()));
    }

    @Override
    public void onItemClicked(View view, int position) {
        Intent intent = new Intent(mContext, WebViewAnswerActivity.class);
        // The position indexes mDataList directly, so it must come from the list the adapter
        // shows.
        intent.putExtra("answer", mDataList.get(position));
        mView.gotoActivity(intent);
    }
}
