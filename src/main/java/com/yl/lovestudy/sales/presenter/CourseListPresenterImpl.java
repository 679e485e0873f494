/*
 * Pages one student's class hours. The student is fixed from the Intent at construction, and the
 * rows live in the base list presenter.
 */
package com.yl.lovestudy.sales.presenter;

import android.content.Intent;

import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.sales.bean.CourseHour;
import com.yl.lovestudy.sales.contract.CourseListPresenter;
import com.yl.lovestudy.sales.contract.CourseListView;

import java.util.List;

/**
 * The class hours of the student the opener names: "String1" the student's id, "String2" the name.
 */
public class CourseListPresenterImpl extends CourseListPresenter {
    private final String mStudentId;

    public CourseListPresenterImpl(CourseListView view, Intent intent) {
        super(view);
        // If the extra is missing, the id is null and goes to every page request as is.
        mStudentId = intent.getStringExtra("String1");
        view.showStudentName(intent.getStringExtra("String2"));
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // getPage is read after the base call, so it reflects whatever that call set for
        // isRefresh.
        setDataSource(Api.getCourseHourList(mStudentId, getPage()));
    }

    @Override
    public List<CourseHour> getCourseHours() {
        return getDataList();
    }
}
