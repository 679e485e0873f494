package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * The school's classes, and the teachers of the class picked.
 */
public abstract class TeacherInfoListPresenter extends APresenter<TeacherInfoListView> {

    public TeacherInfoListPresenter(TeacherInfoListView view) {
        super(view);
    }

    public abstract void loadClasses();

    public abstract void loadTeachers(String classId);
}
