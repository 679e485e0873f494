/*
 * List presenter over CourseHour items, bound to CourseListView; getCourseHours hands the view the
 * list of items it holds.
 */
package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.sales.bean.CourseHour;

import java.util.List;

/**
 * The class hours one student bought.
 */
public abstract class CourseListPresenter extends AListPresenter<CourseListView, CourseHour> {
    public CourseListPresenter(CourseListView view) {
        super(view);
    }

    public abstract List<CourseHour> getCourseHours();
}
