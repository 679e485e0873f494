package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * The teacher picker's presenter: its screen asks nothing of it.
 */
public abstract class TeacherSelectPresenter extends APresenter<TeacherSelectView> {

    public TeacherSelectPresenter(TeacherSelectView view) {
        super(view);
    }
}
