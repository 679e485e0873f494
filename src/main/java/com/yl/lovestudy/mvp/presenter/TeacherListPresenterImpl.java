/*
 * Fetches the teachers of one class and hands the list straight to the view; errors become a
 * toast, and nothing is cached between calls.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.TeacherPic;
import com.yl.lovestudy.mvp.contract.TeacherListPresenter;
import com.yl.lovestudy.mvp.contract.TeacherListView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

/**
 * The teachers of the class asked for.
 */
public class TeacherListPresenterImpl extends TeacherListPresenter {

    public TeacherListPresenterImpl(TeacherListView view) {
        super(view);
    }

    @Override
    public void loadTeachers(String classId) {
        // The class id is passed on unchecked to Api.getClassTeachers; the view gets the list
        // exactly as the Api returns it.
        addRx2Destroy(new RxSubscriber<List<TeacherPic>>(Api.getClassTeachers(classId)) {
            @Override
            protected void _onNext(List<TeacherPic> teachers) {
                mView.showTeachers(teachers);
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.toast(errorMsg);
            }
        });
    }
}
