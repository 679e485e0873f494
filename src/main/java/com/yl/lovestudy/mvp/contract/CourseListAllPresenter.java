/*
 * Base of the presenter of all courses: the base class holds the loaded pages in mDataList,
 * getItems returns that same list, and subclasses decide what opening a course does.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.bean.CourseAll;

import java.util.List;

/**
 * Pages of all courses; a course tapped is opened.
 */
public abstract class CourseListAllPresenter extends AListPresenter<CourseListAllView, CourseAll> {

    public CourseListAllPresenter(CourseListAllView view) {
        super(view);
    }

    public List<CourseAll> getItems() {
        return mDataList;
    }

    public abstract void openCourse(CourseAll course);
}
