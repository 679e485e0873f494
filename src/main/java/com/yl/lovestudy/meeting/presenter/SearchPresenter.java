/*
 * Search presenter that only passes its view to the base.
 */
package com.yl.lovestudy.meeting.presenter;

import com.yl.lovestudy.meeting.contract.SearchContract;

public class SearchPresenter extends SearchContract.Presenter {

    public SearchPresenter(SearchContract.View view) {
        super(view);
    }
}
