package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * A teacher's basic information: profile, honours, study records.
 */
public abstract class TeacherInfoPresenter extends APresenter<TeacherInfoView> {

    public TeacherInfoPresenter(TeacherInfoView view) {
        super(view);
    }

    public abstract void loadTeacherInfo(String uuid);
}
