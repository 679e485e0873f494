/*
 * Loads two independent things for one teacher, the profile and the score list, each through its
 * own request, so they may arrive in either order. Only the score request hides the view's loading
 * state, and it does so on success and failure alike.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.TeacherInfo;
import com.yl.lovestudy.bean.TeacherScore;
import com.yl.lovestudy.mvp.contract.TeacherScorePresenter;
import com.yl.lovestudy.mvp.contract.TeacherScoreView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

/**
 * The teacher asked for and the teacher's scores.
 */
public class TeacherScorePresenterImpl extends TeacherScorePresenter {

    public TeacherScorePresenterImpl(TeacherScoreView view, String uuid) {
        super(view);
    }

    @Override
    public void loadTeacherInfo(String uuid) {
        addRx2Destroy(new RxSubscriber<TeacherInfo>(Api.getTeacherInfo(uuid)) {
            @Override
            protected void _onNext(TeacherInfo teacherInfo) {
                mView.showTeacherInfo(teacherInfo);
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.toast(errorMsg);
            }
        });
    }

    @Override
    public void loadScores(String uuid) {
        addRx2Destroy(new RxSubscriber<List<TeacherScore>>(Api.getTeacherScores(uuid)) {
            @Override
            protected void _onNext(List<TeacherScore> scores) {
                // hideLoading comes first in both branches so the loading state ends whether the
                // list arrives or an error toast is shown.
                mView.hideLoading();
                mView.showScores(scores);
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.hideLoading();
                mView.toast(errorMsg);
            }
        });
    }
}
