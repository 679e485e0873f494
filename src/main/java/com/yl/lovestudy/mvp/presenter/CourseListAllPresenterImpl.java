/*
 * Pages through all courses and opens the one tapped. openCourse first fetches the full course by
 * uuid, then picks the screen from its resource type and starts it with the fetched course as the
 * "bean" extra. A failed fetch shows the error by toast and opens nothing.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.yl.lovestudy.bean.Course;
import com.yl.lovestudy.bean.CourseAll;
import com.yl.lovestudy.mvp.activity.CourseScaleActivity;
import com.yl.lovestudy.mvp.activity.CourseScaleHtmlActivity;
import com.yl.lovestudy.mvp.contract.CourseListAllPresenter;
import com.yl.lovestudy.mvp.contract.CourseListAllView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

/**
 * All courses, page by page; a course tapped is asked for in full and opens as the course lists
 * open one (its items in the course's own player, or its HTML page).
 */
public class CourseListAllPresenterImpl extends CourseListAllPresenter {

    public CourseListAllPresenterImpl(CourseListAllView view, Bundle arguments) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getCourseAll(getPage()));
    }

    @Override
    public void openCourse(CourseAll course) {
        // The tapped CourseAll supplies only the uuid; the screen receives the fetched Course
        // instead.
        addRx2Destroy(new RxSubscriber<Course>(Api.getCourseInfo(course.getUuid())) {
            @Override
            protected void _onNext(Course bean) {
                String type = bean.getResourceType();
                Intent intent;
                // An empty type or type "1" or "2" opens the item player; any other value, for
                // example "3", opens the HTML screen.
                if (TextUtils.isEmpty(type) || "1".equals(type) || "2".equals(type)) {
                    intent = new Intent(mContext, CourseScaleActivity.class);
                } else {
                    intent = new Intent(mContext, CourseScaleHtmlActivity.class);
                }
                intent.putExtra("bean", bean);
                // Started through the context directly rather than through the view.
                mContext.startActivity(intent);
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.toast(errorMsg);
            }
        });
    }
}
