/*
 * Supplies the paged source for the students of mClassId: each page request runs the base class's
 * page step first, then sets an Api source built from the class id and getPage().
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.mvp.contract.PlayroomStudentPresenter;
import com.yl.lovestudy.mvp.contract.PlayroomStudentView;
import com.yl.lovestudy.rx.Api;

/**
 * The students of the class set, page by page.
 */
public class PlayroomStudentPresenterImpl extends PlayroomStudentPresenter {

    public PlayroomStudentPresenterImpl(PlayroomStudentView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getPlayroomStudents(mClassId, getPage()));
    }
}
