package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;

/**
 * The courses of one category (CourseListActivity).
 */
public interface CourseView extends IListView {
    void showTitle(String title);
}
