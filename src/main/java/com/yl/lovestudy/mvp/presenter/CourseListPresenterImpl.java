/*
 * Supplies one category's courses as a paged source. The category is read once from the arguments,
 * and its id is sent with each page request.
 */
package com.yl.lovestudy.mvp.presenter;

import android.os.Bundle;

import com.yl.lovestudy.bean.CourseCategory;
import com.yl.lovestudy.mvp.contract.CourseListPresenter;
import com.yl.lovestudy.mvp.contract.CourseListView;
import com.yl.lovestudy.rx.Api;

/**
 * The courses of the category given as the page's "bean" argument, page by page.
 */
public class CourseListPresenterImpl extends CourseListPresenter {
    private final CourseCategory mCategory;

    public CourseListPresenterImpl(CourseListView view, Bundle arguments) {
        super(view);
        // getPageData dereferences this, so the arguments must carry a CourseCategory under
        // "bean".
        mCategory = (CourseCategory) arguments.getSerializable("bean");
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getCourseList(mCategory.getId(), getPage()));
    }
}
