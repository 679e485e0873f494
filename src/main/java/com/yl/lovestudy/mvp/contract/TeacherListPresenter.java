package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * The teachers of a class, to pick one.
 */
public abstract class TeacherListPresenter extends APresenter<TeacherListView> {

    public TeacherListPresenter(TeacherListView view) {
        super(view);
    }

    public abstract void loadTeachers(String classId);
}
