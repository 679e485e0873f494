/*
 * Supplies the purchased-course list as a paged source: each getPageData call lets the base class
 * handle the refresh flag, then gives it the request for the current page.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.mvp.contract.CourseListPresenter;
import com.yl.lovestudy.mvp.contract.CourseListView;
import com.yl.lovestudy.rx.Api;

/**
 * The courses the user bought, page by page.
 */
public class BuyCoursePresenterImpl extends CourseListPresenter {

    public BuyCoursePresenterImpl(CourseListView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getMyCourse(getPage()));
    }
}
