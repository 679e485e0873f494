/*
 * Saves a course package through a single save request. Creating reuses the update path with an
 * empty id. On success the dialog is dismissed, a CoursePackageChangedEvent is posted for any
 * EventBus subscriber and the page closes. On failure the dialog is dismissed and the error text
 * is shown.
 */
package com.yl.lovestudy.sales.presenter;

import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.sales.contract.CoursePackageEditPresenter;
import com.yl.lovestudy.sales.contract.CoursePackageEditView;
import com.yl.lovestudy.sales.event.CoursePackageChangedEvent;

import org.greenrobot.eventbus.EventBus;

public class CoursePackageEditPresenterImpl extends CoursePackageEditPresenter {
    public CoursePackageEditPresenterImpl(CoursePackageEditView view) {
        super(view);
    }

    @Override
    public void createCoursePackage(String name, String desc, String courseIds) {
        // Creation goes through updateCoursePackage with an empty id, so both cases use the same
        // Api.saveCoursePackage call and the same result handling.
        updateCoursePackage("", name, desc, courseIds);
    }

    @Override
    public void updateCoursePackage(String id, String name, String desc, String courseIds) {
        addRx2Destroy(new RxSubscriber<String>(Api.saveCoursePackage(id, name, desc, courseIds)) {
            @Override
            protected void _onNext(String s) {
                mView.dismissDialog();
                // The event is posted before closePage, so it goes out while this page is still
                // open.
                EventBus.getDefault().post(new CoursePackageChangedEvent());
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
