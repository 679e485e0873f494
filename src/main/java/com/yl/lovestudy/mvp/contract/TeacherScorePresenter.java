package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * A teacher's index statistics: the teacher, then the scores by item.
 */
public abstract class TeacherScorePresenter extends APresenter<TeacherScoreView> {

    public TeacherScorePresenter(TeacherScoreView view) {
        super(view);
    }

    public abstract void loadTeacherInfo(String uuid);

    public abstract void loadScores(String uuid);
}
