/*
 * Sends one student's new class hours for a course package in a single request, with a dialog
 * shown while it runs. Success and failure both dismiss the dialog. A failure shows the server's
 * message and leaves the form open for another try.
 */
package com.yl.lovestudy.sales.presenter;

import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.sales.contract.AddStudentClassHourPresenter;
import com.yl.lovestudy.sales.contract.AddStudentClassHourView;
import com.yl.lovestudy.sales.event.CourseHourRefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends the hours; once the server took them the student's hour list loads again and the form closes.
 */
public class AddStudentClassHourPresenterImpl extends AddStudentClassHourPresenter {
    public AddStudentClassHourPresenterImpl(AddStudentClassHourView view) {
        super(view);
    }

    @Override
    public void submitClassHour(String studentId, String coursePackageId, String startTime, String endTime,
                                String courseHourNum, String courseSource, String courseCounting) {
        mView.showDialog();
        addRx2Destroy(new RxSubscriber<String>(Api.addStudentClassHour(studentId, coursePackageId, startTime, endTime,
                courseHourNum, courseSource, courseCounting)) {
            @Override
            protected void _onNext(String s) {
                mView.dismissDialog();
                mView.showMessage("添加成功");
                // Posted before closePage, so listeners learn of the new hours even though this
                // page then goes away.
                EventBus.getDefault().post(new CourseHourRefreshEvent());
                mView.closePage();
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.dismissDialog();
                mView.showMessage(errorMsg);
            }
        });
    }
}
