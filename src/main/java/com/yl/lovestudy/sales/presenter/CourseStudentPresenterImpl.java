/*
 * Loads the full teachers' course list for one day and keeps it for the view. Each
 * loadCoursesByDay answer replaces the held list and then calls onCoursesLoaded, and getCourses
 * hands back that same list.
 */
package com.yl.lovestudy.sales.presenter;

import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.sales.bean.SubscribeCourse;
import com.yl.lovestudy.sales.contract.CourseStudentPresenter;
import com.yl.lovestudy.sales.contract.CourseStudentView;

import java.util.ArrayList;
import java.util.List;

/**
 * A day's courses are the teachers' course list of that day (all of them).
 */
public class CourseStudentPresenterImpl extends CourseStudentPresenter {
    /**
     * Filled only by loadCoursesByDay; the view reads it through getCourses after onCoursesLoaded.
     */
    private final List<SubscribeCourse> mCourses = new ArrayList<>();

    public CourseStudentPresenterImpl(CourseStudentView view) {
        super(view);
    }

    @Override
    public void loadCoursesByDay(String day) {
        addRx2Destroy(new RxSubscriber<List<SubscribeCourse>>(Api.getTeacherCourseList("all", day)) {
            @Override
            protected void _onNext(List<SubscribeCourse> courses) {
                // Cleared first so a new day replaces the previous one instead of adding to it. A
                // null answer leaves the list empty, and the view is still told.
                mCourses.clear();
                if (courses != null) mCourses.addAll(courses);
                mView.onCoursesLoaded();
            }
        });
    }

    @Override
    public List<SubscribeCourse> getCourses() {
        return mCourses;
    }
}
