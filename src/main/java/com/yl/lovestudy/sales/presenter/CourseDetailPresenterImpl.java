/*
 * Runs the detail screen's server requests: the course's detail, a teacher's info in a popup,
 * opening or closing the course, booking and cancelling, and adding or removing a student. Each
 * success that changes a booking or the opening posts CourseChangedEvent. Opening and booking
 * changes then close the page, while adding and removing a student update the rows in place.
 * Failures show the server's message wherever an error handler is given.
 */
package com.yl.lovestudy.sales.presenter;

import com.lxj.xpopup.XPopup;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.sales.bean.CourseManagement;
import com.yl.lovestudy.sales.bean.CourseTeacher;
import com.yl.lovestudy.sales.bean.SubscribeCourse;
import com.yl.lovestudy.sales.contract.CourseDetailPresenter;
import com.yl.lovestudy.sales.contract.CourseDetailView;
import com.yl.lovestudy.sales.event.CourseChangedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A booking, its cancelling and the course's opening change the course lists (CourseChangedEvent);
 * a student's booking or cancelling closes the detail.
 */
public class CourseDetailPresenterImpl extends CourseDetailPresenter {
    public CourseDetailPresenterImpl(CourseDetailView view) {
        super(view);
    }

    @Override
    public void loadCourseDetail(String courseId) {
        // Only success is handled here, and the detail goes to the view exactly as returned.
        addRx2Destroy(new RxSubscriber<CourseManagement>(Api.getCourseDetail(courseId)) {
            @Override
            protected void _onNext(CourseManagement course) {
                mView.onDetailLoaded(course);
            }
        });
    }

    @Override
    public void loadTeacherInfo(String uuid, String name) {
        addRx2Destroy(new RxSubscriber<CourseTeacher>(Api.getCourseTeacherInfo(uuid)) {
            @Override
            protected void _onNext(CourseTeacher teacher) {
                mView.dismissDialog();
                // The caller's name titles the popup and the server's infos are its text. The
                // cancel button is hidden, so only the confirm button labelled 确定 appears.
                new XPopup.Builder(mContext).asConfirm(name, teacher.getInfos(), null, "确定", null, null, true).show();
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.dismissDialog();
                mView.showMessage(errorMsg);
            }
        });
    }

    @Override
    public void setCourseOpen(String scheduleId, boolean open) {
        // The server takes the open state as "y" or "n", so open true sends "y" and false sends
        // "n".
        addRx2Destroy(new RxSubscriber<String>(Api.setCourseOpen(scheduleId, open ? "y" : "n")) {
            @Override
            protected void _onNext(String s) {
                mView.showMessage(open ? "开课成功" : "已取消开课");
                EventBus.getDefault().post(new CourseChangedEvent());
                mView.closePage();
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.showMessage(errorMsg);
            }
        });
    }

    @Override
    public void confirmSubscribeCourse(String scheduleId) {
        // Booking and cancelling share one handler and differ only in the request sent and the
        // success text.
        subscribe(Api.subscribeCourse(scheduleId), "预约成功");
    }

    @Override
    public void cancelSubscribeCourse(String scheduleId) {
        subscribe(Api.cancelSubscribeCourse(scheduleId), "取消成功");
    }

    /**
     * On success it shows done, posts CourseChangedEvent and closes the page. On failure it only
     * shows the error, and the page stays open.
     */
    private void subscribe(io.reactivex.Observable<String> request, String done) {
        addRx2Destroy(new RxSubscriber<String>(request) {
            @Override
            protected void _onNext(String s) {
                mView.showMessage(done);
                EventBus.getDefault().post(new CourseChangedEvent());
                mView.closePage();
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.showMessage(errorMsg);
            }
        });
    }

    @Override
    public void addStudent(String studentUuid, String scheduleId) {
        addRx2Destroy(new RxSubscriber<SubscribeCourse>(Api.addCourseStudent(studentUuid, scheduleId)) {
            @Override
            protected void _onNext(SubscribeCourse course) {
                // The server answers with the course itself, so the student list is redrawn from
                // that answer without another load, and the page stays open.
                mView.onStudentsRefreshed(course);
                EventBus.getDefault().post(new CourseChangedEvent());
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.showMessage(errorMsg);
            }
        });
    }

    @Override
    public void cancelStudentSubscribe(String id, int position) {
        addRx2Destroy(new RxSubscriber<String>(Api.cancelStudentSubscribe(id)) {
            @Override
            protected void _onNext(String s) {
                // The id and row position go back unchanged, so the view removes the same row it
                // asked about.
                mView.onStudentRemoved(id, position);
                EventBus.getDefault().post(new CourseChangedEvent());
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.showMessage(errorMsg);
            }
        });
    }
}
