/*
 * Drives a month calendar of scheduled courses and the course list of a selected day.
 * loadMonthData turns the server's list of days into a status map for the calendar. loadDayCourses
 * refills the held list that the view reads through getCourseList, and deleteCourse asks the view
 * to reload once the server confirms. The month and day requests are independent, and neither
 * waits on the other.
 */
package com.yl.lovestudy.sales.presenter;

import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.sales.bean.SubscribeCourse;
import com.yl.lovestudy.sales.contract.CurriculumSchedulePresenter;
import com.yl.lovestudy.sales.contract.CurriculumScheduleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A day of the month with courses is marked "1" in the calendar's status map; a deleted course
 * reloads the month and the day.
 */
public class CurriculumSchedulePresenterImpl extends CurriculumSchedulePresenter {
    /**
     * Holds the chosen day's courses. Each loadDayCourses answer replaces the whole list and never
     * appends to it.
     */
    private final List<SubscribeCourse> mCourses = new ArrayList<>();

    public CurriculumSchedulePresenterImpl(CurriculumScheduleView view) {
        super(view);
    }

    @Override
    public void loadMonthData(String yearMonth) {
        addRx2Destroy(new RxSubscriber<List<String>>(Api.getMonthScheduleDays(yearMonth)) {
            @Override
            protected void _onNext(List<String> days) {
                // Example: days [a, b] give {a: "1", b: "1"}, and a repeated day just writes the
                // same entry again. A null or empty answer gives an empty map, so the month is
                // still refreshed, just with no marks.
                HashMap<String, String> status = new HashMap<>();
                if (days != null) {
                    for (String day : days) status.put(day, "1");
                }
                // The requested yearMonth is handed back with the map, because the answer itself
                // carries only the days.
                mView.onRefreshRequested(yearMonth, status);
            }
        });
    }

    @Override
    public void loadDayCourses(String date) {
        addRx2Destroy(new RxSubscriber<List<SubscribeCourse>>(Api.getDaySchedule(date)) {
            @Override
            protected void _onNext(List<SubscribeCourse> courses) {
                mCourses.clear();
                if (courses != null) mCourses.addAll(courses);
                mView.refreshCourses();
            }
        });
    }

    @Override
    public List<SubscribeCourse> getCourseList() {
        return mCourses;
    }

    @Override
    public void deleteCourse(String scheduleId) {
        addRx2Destroy(new RxSubscriber<String>(Api.delCourseSchedule(scheduleId)) {
            @Override
            protected void _onNext(String s) {
                // The held list is not touched here, so mCourses still holds the deleted course
                // until the next loadDayCourses answer replaces it.
                mView.reloadData();
            }
        });
    }
}
