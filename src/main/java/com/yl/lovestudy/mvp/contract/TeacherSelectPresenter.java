package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * The teacher picker of the first commit: its screen asks nothing of it yet.
 */
public abstract class TeacherSelectPresenter extends APresenter<TeacherSelectView> {

    public TeacherSelectPresenter(TeacherSelectView view) {
        super(view);
    }
}
