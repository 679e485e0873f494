/*
 * Feeds a paged list with only the school's teachers not scored yet, one server request per page.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.mvp.contract.NoEvaluateTeacherListPresenter;
import com.yl.lovestudy.mvp.contract.NoEvaluateTeacherListView;
import com.yl.lovestudy.rx.Api;

/**
 * The teachers not scored yet, page by page.
 */
public class NoEvaluateTeacherListPresenterImpl extends NoEvaluateTeacherListPresenter {

    public NoEvaluateTeacherListPresenterImpl(NoEvaluateTeacherListView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // true keeps only the teachers not scored yet; the page is read after
        // super.getPageData(isRefresh) has run.
        setDataSource(Api.getEvaluateTeacherList(true, getPage()));
    }
}
