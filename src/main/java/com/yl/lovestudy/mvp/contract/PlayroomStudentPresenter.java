/*
 * A paged student list for one class: setClassId stores the class id for subclasses, and loadData
 * passes its refresh flag straight to the base getPageData.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.bean.SimpleStudent;

/**
 * The students of a class, to evaluate one.
 */
public abstract class PlayroomStudentPresenter extends AListPresenter<PlayroomStudentView, SimpleStudent> {
    /**
     * Null until setClassId runs; protected so subclasses can put it in their page requests.
     */
    protected String mClassId;

    public PlayroomStudentPresenter(PlayroomStudentView view) {
        super(view);
    }

    public void setClassId(String classId) {
        mClassId = classId;
    }

    public void loadData(boolean isRefresh) {
        getPageData(isRefresh);
    }
}
