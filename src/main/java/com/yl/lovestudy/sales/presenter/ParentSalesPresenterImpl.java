/*
 * Feeds a parent's course screen with three things: the child's class hours together with the
 * unread notice count, the teacher list, and the courses on the day the view has selected. Each
 * load either keeps its own list or passes the answer straight to the view. Booking and cancelling
 * share one change path that, on success, runs the day's course load and the hours load again. The
 * child id is read from Config on every request, so switching the current child changes what the
 * next call asks for.
 */
package com.yl.lovestudy.sales.presenter;

import com.yl.lovestudy.Config;
import com.yl.lovestudy.bean.Child;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.sales.bean.CourseTeacher;
import com.yl.lovestudy.sales.bean.MainCourseHour;
import com.yl.lovestudy.sales.bean.SubscribeCourse;
import com.yl.lovestudy.sales.contract.ParentSalesPresenter;
import com.yl.lovestudy.sales.contract.ParentSalesView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Everything is asked for the user's current child; a booking or a cancelling loads the day's
 * courses and the hours again. The class hours' refresh also asks the unread notices.
 */
public class ParentSalesPresenterImpl extends ParentSalesPresenter {
    /**
     * Teachers and day courses are held here and replaced with each answer. Views read them
     * through the getters after showTeachers or showSubscribeCourses.
     */
    private final List<CourseTeacher> mTeachers = new ArrayList<>();
    private final List<SubscribeCourse> mCourses = new ArrayList<>();

    public ParentSalesPresenterImpl(ParentSalesView view) {
        super(view);
    }

    private static String childId() {
        Child child = Config.getInstance().getUser().getCurrentChild();
        // With no current child an empty id is sent instead of failing on null; getUser itself
        // must return a user.
        return child == null ? "" : child.getChildId();
    }

    @Override
    public void loadCourseHour() {
        addRx2Destroy(new RxSubscriber<MainCourseHour>(Api.getChildCourseHour(childId())) {
            @Override
            protected void _onNext(MainCourseHour courseHour) {
                mView.showCourseHour(courseHour);
            }

            @Override
            protected void _onError(String errorMsg) {
                // A failure still calls showCourseHour, with null, so the view gets an answer
                // either way.
                mView.showCourseHour(null);
            }
        });
        // This request is sent alongside the hours request, not after it, and neither waits on the
        // other.
        addRx2Destroy(new RxSubscriber<String>(Api.getUnreadNoticeCount()) {
            @Override
            protected void _onNext(String count) {
                mView.showNoticeCount(count);
            }

            // A failed notice count is dropped and nothing is shown for it.
            @Override
            protected void _onError(String errorMsg) {
            }
        });
    }

    @Override
    public void loadTeachers() {
        addRx2Destroy(new RxSubscriber<List<CourseTeacher>>(Api.getCourseTeachers()) {
            @Override
            protected void _onNext(List<CourseTeacher> teachers) {
                mTeachers.clear();
                if (teachers != null) mTeachers.addAll(teachers);
                mView.showTeachers();
            }
        });
    }

    @Override
    public List<CourseTeacher> getTeachers() {
        return mTeachers;
    }

    @Override
    public void loadSubscribeCourses() {
        // The day is read from the view when the call is made, so the reloads after a booking
        // follow whatever day is selected by then.
        addRx2Destroy(new RxSubscriber<List<SubscribeCourse>>(Api.getSubscribeCourseList(childId(), mView.getSelectedDay())) {
            @Override
            protected void _onNext(List<SubscribeCourse> courses) {
                mCourses.clear();
                if (courses != null) mCourses.addAll(courses);
                mView.showSubscribeCourses();
            }
        });
    }

    @Override
    public List<SubscribeCourse> getSubscribeCourses() {
        return mCourses;
    }

    @Override
    public void subscribeCourse(String scheduleId) {
        change(Api.subscribeCourse(scheduleId), "预约成功");
    }

    @Override
    public void cancelSubscribeCourse(String scheduleId) {
        change(Api.cancelSubscribeCourse(scheduleId), "取消成功");
    }

    /**
     * request is the already built booking or cancelling call, and done is the text shown when it
     * succeeds.
     */
    private void change(Observable<String> request, String done) {
        addRx2Destroy(new RxSubscriber<String>(request) {
            @Override
            protected void _onNext(String s) {
                mView.showMessage(done);
                // Both reloads run because a booking or cancelling changes both the day's list and
                // the child's hours. loadCourseHour also asks for the notice count again.
                loadSubscribeCourses();
                loadCourseHour();
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.showMessage(errorMsg);
            }
        });
    }
}
