package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;

/**
 * A grid of courses: the user's bought courses (MyBuyCourseActivity), a course list fragment.
 */
public interface CourseListView extends IListView {
}
