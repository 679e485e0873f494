/*
 * Fetches one teacher's details by uuid and passes them to the view, with any error shown as a
 * toast.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.TeacherInfo;
import com.yl.lovestudy.mvp.contract.TeacherInfoPresenter;
import com.yl.lovestudy.mvp.contract.TeacherInfoView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

/**
 * The information of the teacher asked for.
 */
public class TeacherInfoPresenterImpl extends TeacherInfoPresenter {

    public TeacherInfoPresenterImpl(TeacherInfoView view, String uuid) {
        super(view);
    }

    @Override
    public void loadTeacherInfo(String uuid) {
        // The uuid used is the one passed to this call, so the view decides when and for whom to
        // load; each call starts a new request.
        addRx2Destroy(new RxSubscriber<TeacherInfo>(Api.getTeacherInfo(uuid)) {
            @Override
            protected void _onNext(TeacherInfo teacherInfo) {
                mView.showTeacherInfo(teacherInfo);
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.toast(errorMsg);
            }
        });
    }
}
