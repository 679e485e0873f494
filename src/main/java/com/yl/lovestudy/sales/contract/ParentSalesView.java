/*
 * The booking screen shows hours, teachers, the day's courses, the notice count and messages;
 * getSelectedDay gives the presenter the chosen day.
 */
package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.sales.bean.MainCourseHour;

public interface ParentSalesView extends IView {
    void showCourseHour(MainCourseHour courseHour);

    void showTeachers();

    void showSubscribeCourses();

    String getSelectedDay();

    void showNoticeCount(String count);

    void showMessage(String msg);
}
