/*
 * Abstract presenter bound to AddStudentClassHourView, with one operation that takes every field
 * as a String and leaves the request itself to the subclass that implements it.
 */
package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * Adds class hours of a course package to a student.
 */
public abstract class AddStudentClassHourPresenter extends APresenter<AddStudentClassHourView> {
    public AddStudentClassHourPresenter(AddStudentClassHourView view) {
        super(view);
    }

    public abstract void submitClassHour(String studentId, String coursePackageId, String startTime, String endTime,
                                         String courseHourNum, String courseSource, String courseCounting);
}
