/*
 * Loads one development record and splits it into the two lists held by the base presenter,
 * director items and performance items, then has the view redraw its adapters and show the sum.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.TeacherDevelopment;
import com.yl.lovestudy.mvp.contract.TeacherPDPresenter;
import com.yl.lovestudy.mvp.contract.TeacherPDView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

/**
 * The user's own development, as the director's page of a teacher shows it.
 */
public class TeacherPDPresenterImpl extends TeacherPDPresenter {

    public TeacherPDPresenterImpl(TeacherPDView view) {
        super(view);
    }

    @Override
    public void loadData() {
        addRx2Destroy(new RxSubscriber<TeacherDevelopment>(Api.getTeacherDevelopment(null)) {
            @Override
            protected void _onNext(TeacherDevelopment development) {
                // Both lists are cleared before refilling, so a reload replaces rather than
                // appends; a missing director or performance part just leaves that list empty.
                mDirectorList.clear();
                mTeacherList.clear();
                if (development.getDirector() != null) mDirectorList.addAll(development.getDirector());
                if (development.getPerformance() != null) mTeacherList.addAll(development.getPerformance());
                // Adapters are refreshed only after both lists are filled, so the view never draws
                // one list new and the other old.
                mView.refreshAdapters();
                mView.showZhScore(development.getSum());
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.toast(errorMsg);
            }
        });
    }
}
