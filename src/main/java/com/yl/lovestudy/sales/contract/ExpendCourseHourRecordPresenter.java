package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * The consumption of a class hour package: the screen shows what its opener gave, nothing is asked.
 */
public abstract class ExpendCourseHourRecordPresenter extends APresenter<ExpendCourseHourRecordView> {
    public ExpendCourseHourRecordPresenter(ExpendCourseHourRecordView view) {
        super(view);
    }
}
