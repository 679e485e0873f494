package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.bean.Course;

import java.util.List;

/**
 * Pages of the courses of the category that the screen was opened with.
 */
public abstract class CoursePresenter extends AListPresenter<CourseView, Course> {

    public CoursePresenter(CourseView view) {
        super(view);
    }

    public List<Course> getCourseList() {
        return mDataList;
    }
}
