/*
 * Adds or changes a scheduled course through one private save path, where an empty schedule id
 * means a new course and any other id names the course to change. The request shows a dialog, and
 * both outcomes dismiss it. A failure only shows the server's message, while a success posts the
 * schedule refresh and then picks the page's next step from the id.
 */
package com.yl.lovestudy.sales.presenter;

import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.sales.contract.AddCurriculumSchedulePresenter;
import com.yl.lovestudy.sales.contract.AddCurriculumScheduleView;
import com.yl.lovestudy.sales.event.CurriculumRefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * An added course empties the form for the next; a changed one closes it. Both reload the schedule.
 */
public class AddCurriculumSchedulePresenterImpl extends AddCurriculumSchedulePresenter {
    public AddCurriculumSchedulePresenterImpl(AddCurriculumScheduleView view) {
        super(view);
    }

    @Override
    public void addSchedule(String courseId, String title, String teacherIds, String taTeacherIds, String date,
                            String startTime, String endTime, String consumeClassHours, String roomId) {
        // This empty id is what save later reads as an add.
        save("", courseId, title, teacherIds, taTeacherIds, date, startTime, endTime, consumeClassHours, roomId);
    }

    @Override
    public void updateSchedule(String scheduleId, String courseId, String title, String teacherIds, String taTeacherIds,
                               String date, String startTime, String endTime, String consumeClassHours, String roomId) {
        // scheduleId must not be null, since save calls isEmpty on it. An empty one makes this an
        // add.
        save(scheduleId, courseId, title, teacherIds, taTeacherIds, date, startTime, endTime, consumeClassHours, roomId);
    }

    private void save(String scheduleId, String courseId, String title, String teacherIds, String taTeacherIds,
                      String date, String startTime, String endTime, String consumeClassHours, String roomId) {
        mView.showDialog();
        addRx2Destroy(new RxSubscriber<String>(Api.saveCourseSchedule(scheduleId, courseId, title, teacherIds, taTeacherIds,
                date, startTime, endTime, consumeClassHours, roomId)) {
            @Override
            protected void _onNext(String s) {
                mView.dismissDialog();
                // Posted before the branch, so an add and a change both reload the schedule.
                EventBus.getDefault().post(new CurriculumRefreshEvent());
                if (scheduleId.isEmpty()) {
                    mView.showMessage("添加成功");
                    mView.clearForm();
                } else {
                    mView.showMessage("修改成功");
                    mView.closePage();
                }
            }

            @Override
            protected void _onError(String errorMsg) {
                // Nothing in the form is cleared on failure, so the user can send it again after
                // reading the message.
                mView.dismissDialog();
                mView.showMessage(errorMsg);
            }
        });
    }
}
