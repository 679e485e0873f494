/*
 * Loads a teacher's development record in one request and spreads it over three lists held by the
 * base class: director, performance and parents items. The view is then asked to redraw those
 * lists and show the total score. The uuid is read once at construction and is null when there is
 * no intent or no "String1" extra.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;

import com.yl.lovestudy.bean.TeacherDevelopment;
import com.yl.lovestudy.mvp.contract.TeacherDDPresenter;
import com.yl.lovestudy.mvp.contract.TeacherDDView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import io.reactivex.Observable;

/**
 * The development of the teacher whose uuid the opener sent as "String1", or the user's own
 * without it.
 */
public class TeacherDDPresenterImpl extends TeacherDDPresenter {
    private final String mTeacherUuid;

    public TeacherDDPresenterImpl(TeacherDDView view, Intent intent) {
        super(view);
        mTeacherUuid = intent == null ? null : intent.getStringExtra("String1");
    }

    @Override
    public void loadData() {
        Observable<TeacherDevelopment> source = Api.getTeacherDevelopment(mTeacherUuid);
        addRx2Destroy(new RxSubscriber<TeacherDevelopment>(source) {
            @Override
            protected void _onNext(TeacherDevelopment development) {
                // All three lists are cleared first, so a part missing from the answer leaves its
                // list empty rather than stale.
                mDList.clear();
                mPList.clear();
                mParentItems.clear();
                if (development.getDirector() != null) mDList.addAll(development.getDirector());
                if (development.getPerformance() != null) mPList.addAll(development.getPerformance());
                if (development.getParents() != null) mParentItems.addAll(development.getParents());
                mView.refreshLists();
                mView.showScore(development.getSum());
            }

            @Override
            protected void _onError(String errorMsg) {
                // The error text is shown to the user as it was received.
                mView.toast(errorMsg);
            }
        });
    }
}
