/*
 * Supplies the course-type list as a paged source. Unlike the course lists, each request carries
 * the base class's page size along with the current page.
 */
package com.yl.lovestudy.mvp.presenter;

import android.os.Bundle;

import com.yl.lovestudy.mvp.contract.CourseCategoryPresenter;
import com.yl.lovestudy.mvp.contract.CourseCategoryView;
import com.yl.lovestudy.rx.Api;

/**
 * The course types, page by page.
 */
public class CourseCategoryPresenterImpl extends CourseCategoryPresenter {

    public CourseCategoryPresenterImpl(CourseCategoryView view, Bundle arguments) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getCourseType(getPage(), getPageSize()));
    }
}
