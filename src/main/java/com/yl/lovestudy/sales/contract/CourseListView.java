/*
 * List view for one student's class hours, which also shows the student's name.
 */
package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.IListView;

public interface CourseListView extends IListView {
    void showStudentName(String name);
}
