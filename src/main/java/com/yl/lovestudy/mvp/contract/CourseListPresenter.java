/*
 * Base of a paged course presenter; getItems returns the base class's own mDataList, not a copy,
 * so adapter and presenter share one list.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.bean.Course;

import java.util.List;

/**
 * Pages of courses.
 */
public abstract class CourseListPresenter extends AListPresenter<CourseListView, Course> {

    public CourseListPresenter(CourseListView view) {
        super(view);
    }

    public List<Course> getItems() {
        return mDataList;
    }
}
