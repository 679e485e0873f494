package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.bean.PlayRoom;

import java.util.List;

/**
 * The game rooms' evaluations (老师的评价), a page at a time.
 */
public abstract class TeacherEvaluatePresenter extends AListPresenter<TeacherEvaluateView, PlayRoom> {

    public TeacherEvaluatePresenter(TeacherEvaluateView view) {
        super(view);
    }

    public List<PlayRoom> getEvaluateList() {
        return mDataList;
    }
}
