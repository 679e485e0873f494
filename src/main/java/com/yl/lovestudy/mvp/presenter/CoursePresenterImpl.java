package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;

import com.yl.lovestudy.bean.CourseCategory;
import com.yl.lovestudy.mvp.contract.CoursePresenter;
import com.yl.lovestudy.mvp.contract.CourseView;
import com.yl.lovestudy.rx.Api;

/**
 * The courses of the category sent as the "bean" extra; the screen is titled with its name.
 */
public class CoursePresenterImpl extends CoursePresenter {
    private final CourseCategory mCategory;

    public CoursePresenterImpl(CourseView view, Intent intent) {
        super(view);
        mCategory = (CourseCategory) intent.getSerializableExtra("bean");
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        if (isRefresh) {
            mView.showTitle(mCategory.getName());
        }
        setDataSource(Api.getCourseList(mCategory.getId(), getPage()));
    }
}
