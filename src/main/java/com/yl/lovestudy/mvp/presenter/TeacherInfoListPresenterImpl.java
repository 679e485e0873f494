/*
 * Backs a two-step choice: loadClasses fetches the class list for the view, and loadTeachers takes
 * a class id and fetches that class's teachers. Both results go straight to the view and both
 * errors become toasts; no list is held here, so the view owns what it shows.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.ClassSelect;
import com.yl.lovestudy.bean.TeacherPic;
import com.yl.lovestudy.mvp.contract.TeacherInfoListPresenter;
import com.yl.lovestudy.mvp.contract.TeacherInfoListView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

/**
 * The classes (getClassList2) and a class's teachers (getClassTeachers).
 */
public class TeacherInfoListPresenterImpl extends TeacherInfoListPresenter {

    public TeacherInfoListPresenterImpl(TeacherInfoListView view) {
        super(view);
    }

    @Override
    public void loadClasses() {
        addRx2Destroy(new RxSubscriber<List<ClassSelect>>(Api.getClassList2()) {
            @Override
            protected void _onNext(List<ClassSelect> classes) {
                mView.showClasses(classes);
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.toast(errorMsg);
            }
        });
    }

    @Override
    public void loadTeachers(String classId) {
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
