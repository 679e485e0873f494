/*
 * Holds two final TeacherScore lists, director and teacher, which subclasses can fill in place;
 * the getters return those same list objects.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.bean.TeacherScore;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own professional development: the director's scores and the performance scores.
 */
public abstract class TeacherPDPresenter extends APresenter<TeacherPDView> {
    /**
     * Final, so what getDirectorList returned stays the same object after any refill.
     */
    protected final List<TeacherScore> mDirectorList = new ArrayList<>();
    protected final List<TeacherScore> mTeacherList = new ArrayList<>();

    public TeacherPDPresenter(TeacherPDView view) {
        super(view);
    }

    public abstract void loadData();

    public List<TeacherScore> getDirectorList() {
        return mDirectorList;
    }

    public List<TeacherScore> getTeacherList() {
        return mTeacherList;
    }
}
