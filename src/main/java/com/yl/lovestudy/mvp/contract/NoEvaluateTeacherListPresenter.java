/*
 * Base of the presenter of the teachers still to score; getTeacherList returns the base class's
 * mDataList itself, so the picker reads the pages as they are loaded.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.bean.DTeacherEvaluation;

import java.util.List;

/**
 * The teachers not scored yet, to pick one.
 */
public abstract class NoEvaluateTeacherListPresenter extends AListPresenter<NoEvaluateTeacherListView, DTeacherEvaluation> {

    public NoEvaluateTeacherListPresenter(NoEvaluateTeacherListView view) {
        super(view);
    }

    public List<DTeacherEvaluation> getTeacherList() {
        return mDataList;
    }
}
