/*
 * Declares the presenter of one evaluation's answers; its one operation, reload, is left to
 * subclasses.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * One game room evaluation's answers.
 */
public abstract class TeacherEvaluateDetailPresenter extends APresenter<TeacherEvaluateDetailView> {

    public TeacherEvaluateDetailPresenter(TeacherEvaluateDetailView view) {
        super(view);
    }

    public abstract void reload();
}
