/*
 * Holds three final score lists, two of TeacherScore and one of ParentScore, which subclasses can
 * fill in place; each getter returns its list itself, not a copy.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.bean.ParentScore;
import com.yl.lovestudy.bean.TeacherScore;

import java.util.ArrayList;
import java.util.List;

/**
 * One teacher's development: the director's scores, the performance scores and the parents'.
 */
public abstract class TeacherDDPresenter extends APresenter<TeacherDDView> {
    /**
     * Final: the reference never changes, so a list the view took from getDList stays the one that
     * is refilled.
     */
    protected final List<TeacherScore> mDList = new ArrayList<>();
    protected final List<TeacherScore> mPList = new ArrayList<>();
    protected final List<ParentScore> mParentItems = new ArrayList<>();

    public TeacherDDPresenter(TeacherDDView view) {
        super(view);
    }

    public abstract void loadData();

    public List<TeacherScore> getDList() {
        return mDList;
    }

    public List<TeacherScore> getPList() {
        return mPList;
    }

    public List<ParentScore> getParentItems() {
        return mParentItems;
    }
}
