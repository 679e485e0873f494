/*
 * A paged list presenter over Answer items: AListPresenter keeps mDataList and fetches pages, and
 * subclasses decide what a click opens.
 */
package com.yl.lovestudy.mvp.contract;

import android.view.View;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.bean.Answer;

import java.util.List;

/**
 * The answers of one tab; a click opens the answer.
 */
public abstract class AnswerPresenter extends AListPresenter<AnswerView, Answer> {

    public AnswerPresenter(AnswerView view) {
        super(view);
    }

    /**
     * Returns the presenter's own list, not a copy, so an adapter built on it sees every page that
     * is loaded.
     */
    public List<Answer> getData() {
        return mDataList;
    }

    /**
     * isRefresh is handed unchanged to the base paging call.
     */
    public void loadData(boolean isRefresh) {
        getPageData(isRefresh);
    }

    public abstract void onItemClicked(View view, int position);
}
