/*
 * Callbacks of the course-detail screen: the loaded course, the refreshed students, a removed
 * student by id and list position, messages, closing.
 */
package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.sales.bean.CourseManagement;
import com.yl.lovestudy.sales.bean.SubscribeCourse;

public interface CourseDetailView extends IView {
    void onDetailLoaded(CourseManagement course);

    void onStudentsRefreshed(SubscribeCourse subscribe);

    void onStudentRemoved(String id, int position);

    void showMessage(String msg);

    void closePage();
}
