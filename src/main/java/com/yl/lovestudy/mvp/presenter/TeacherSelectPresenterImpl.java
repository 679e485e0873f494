/*
 * Adds nothing to its base presenter; all behaviour comes from TeacherSelectPresenter, bound to
 * the given view.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.mvp.contract.TeacherSelectPresenter;
import com.yl.lovestudy.mvp.contract.TeacherSelectView;

public class TeacherSelectPresenterImpl extends TeacherSelectPresenter {

    public TeacherSelectPresenterImpl(TeacherSelectView view) {
        super(view);
    }
}
