/*
 * List presenter over CourseManagement items; loadData's flag marks the first load, and delete
 * names a course by its position in the list getCourseList returns.
 */
package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.sales.bean.CourseManagement;

import java.util.List;

/**
 * The school's courses, all at once.
 */
public abstract class CourseManagementPresenter extends AListPresenter<CourseManagementView, CourseManagement> {
    public CourseManagementPresenter(CourseManagementView view) {
        super(view);
    }

    public abstract List<CourseManagement> getCourseList();

    public abstract void loadData(boolean first);

    public abstract void delete(int position);
}
