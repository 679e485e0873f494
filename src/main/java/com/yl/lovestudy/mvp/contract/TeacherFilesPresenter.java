package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * The files a teacher keeps under one score item.
 */
public abstract class TeacherFilesPresenter extends APresenter<TeacherFilesView> {

    public TeacherFilesPresenter(TeacherFilesView view) {
        super(view);
    }

    public abstract void loadFiles(String teacherUuid, String scoreId);
}
