package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.IView;

import java.util.HashMap;

public interface CurriculumScheduleView extends IView {
    void refreshCourses();

    void reloadData();

    /**
     * The month's days ("yyyy-MM-dd") with courses, marked in the calendar.
     */
    void onRefreshRequested(String yearMonth, HashMap<String, String> statusMap);
}
