package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * The school's teachers by group, searched by name, to pick for a scheduled course.
 */
public abstract class TeacherPresenter extends APresenter<TeacherView> {
    public TeacherPresenter(TeacherView view) {
        super(view);
    }

    public abstract void loadTeachers();

    public abstract void searchTeachers(String name);
}
