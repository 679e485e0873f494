package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;

/**
 * The course index of a course type, its courses grouped by view type (CourseIndexFragment), and
 * the courses of one view type (CourseIndexListActivity, titled with it).
 */
public interface CourseIndexView extends IListView {
    /**
     * The index page has no title of its own.
     */
    default void showTitle(String title) {
    }
}
