/*
 * Base of the presenter of the teachers a director scores: loadData passes its flag to the base
 * class's getPageData, and getList returns the base class's mDataList itself.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.bean.DTeacherEvaluation;

import java.util.List;

/**
 * The teachers the director scores (为教师评分).
 */
public abstract class DEvaluationTeacherPresenter extends AListPresenter<DEvaluationTeacherView, DTeacherEvaluation> {

    public DEvaluationTeacherPresenter(DEvaluationTeacherView view) {
        super(view);
    }

    public void loadData(boolean isRefresh) {
        getPageData(isRefresh);
    }

    public List<DTeacherEvaluation> getList() {
        return mDataList;
    }
}
