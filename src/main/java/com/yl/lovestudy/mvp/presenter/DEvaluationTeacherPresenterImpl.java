/*
 * Supplies the teachers available for scoring as a paged source; each page request passes false as
 * the first argument along with the current page.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.mvp.contract.DEvaluationTeacherPresenter;
import com.yl.lovestudy.mvp.contract.DEvaluationTeacherView;
import com.yl.lovestudy.rx.Api;

/**
 * The school's teachers to score, page by page.
 */
public class DEvaluationTeacherPresenterImpl extends DEvaluationTeacherPresenter {

    public DEvaluationTeacherPresenterImpl(DEvaluationTeacherView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getEvaluateTeacherList(false, getPage()));
    }
}
