/*
 * Serves a paged list of evaluations: each page request first lets the base presenter update its
 * paging state, then hands it the Api call for the current page number.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.mvp.contract.TeacherEvaluatePresenter;
import com.yl.lovestudy.mvp.contract.TeacherEvaluateView;
import com.yl.lovestudy.rx.Api;

/**
 * The game rooms' evaluations of the user, page by page.
 */
public class TeacherEvaluatePresenterImpl extends TeacherEvaluatePresenter {

    public TeacherEvaluatePresenterImpl(TeacherEvaluateView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getPlayRoomEvaluate(getPage()));
    }
}
