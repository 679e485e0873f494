/*
 * Loads the football page. Each call pages the contents through the base list logic, and a refresh
 * also reloads the course list into mCourseList.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.Course;
import com.yl.lovestudy.mvp.contract.FootballPresenter;
import com.yl.lovestudy.mvp.contract.FootballView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

/**
 * The football contents, page by page; its courses again with each refresh.
 */
public class FootballPresenterImpl extends FootballPresenter {

    public FootballPresenterImpl(FootballView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        // The base call comes before getPage is read for this request.
        super.getPageData(isRefresh);
        if (isRefresh) {
            addRx2Destroy(new RxSubscriber<List<Course>>(Api.getFootballCourses()) {
                @Override
                protected void _onNext(List<Course> list) {
                    mCourseList.clear();
                    // A null answer leaves the courses empty rather than failing.
                    if (list != null) mCourseList.addAll(list);
                    mView.refreshCourses();
                }

                @Override
                protected void _onError(String errorMsg) {
                    mView.toast(errorMsg);
                }
            });
        }
        setDataSource(Api.getFootballContents(getPage()));
    }
}
