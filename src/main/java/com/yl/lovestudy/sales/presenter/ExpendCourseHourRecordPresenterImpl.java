/*
 * Binds the course hour record view to ExpendCourseHourRecordPresenter and adds no behaviour of
 * its own.
 */
package com.yl.lovestudy.sales.presenter;

import com.yl.lovestudy.sales.contract.ExpendCourseHourRecordPresenter;
import com.yl.lovestudy.sales.contract.ExpendCourseHourRecordView;

public class ExpendCourseHourRecordPresenterImpl extends ExpendCourseHourRecordPresenter {
    public ExpendCourseHourRecordPresenterImpl(ExpendCourseHourRecordView view) {
        super(view);
    }
}
