package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.sales.bean.SubscribeCourse;

import java.util.List;

/**
 * The month schedule: which days of a month have courses, a day's courses, one deleted.
 */
public abstract class CurriculumSchedulePresenter extends APresenter<CurriculumScheduleView> {
    public CurriculumSchedulePresenter(CurriculumScheduleView view) {
        super(view);
    }

    /**
     * The month "yyyy-MM": its days with courses marked.
     */
    public abstract void loadMonthData(String yearMonth);

    public abstract void loadDayCourses(String date);

    public abstract List<SubscribeCourse> getCourseList();

    public abstract void deleteCourse(String scheduleId);
}
