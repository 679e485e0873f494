package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.sales.bean.CourseTeacher;
import com.yl.lovestudy.sales.bean.SubscribeCourse;

import java.util.List;

/**
 * The parent's course booking: the child's class hours, the teachers, a day's courses, booking and
 * cancelling.
 */
public abstract class ParentSalesPresenter extends APresenter<ParentSalesView> {
    public ParentSalesPresenter(ParentSalesView view) {
        super(view);
    }

    public abstract void loadCourseHour();

    public abstract void loadTeachers();

    public abstract List<CourseTeacher> getTeachers();

    /**
     * The courses of the day the view has selected.
     */
    public abstract void loadSubscribeCourses();

    public abstract List<SubscribeCourse> getSubscribeCourses();

    public abstract void subscribeCourse(String scheduleId);

    public abstract void cancelSubscribeCourse(String scheduleId);
}
