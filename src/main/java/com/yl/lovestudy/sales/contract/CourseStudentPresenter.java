package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.sales.bean.SubscribeCourse;

import java.util.List;

/**
 * The picker of a course's students: the courses of a day, each with its signed students.
 */
public abstract class CourseStudentPresenter extends APresenter<CourseStudentView> {
    public CourseStudentPresenter(CourseStudentView view) {
        super(view);
    }

    /**
     * The courses of the day ("yyyy-MM-dd").
     */
    public abstract void loadCoursesByDay(String day);

    public abstract List<SubscribeCourse> getCourses();
}
