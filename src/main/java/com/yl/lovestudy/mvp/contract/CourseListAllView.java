package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;

/**
 * All courses (CourseListAllFragment).
 */
public interface CourseListAllView extends IListView {
}
