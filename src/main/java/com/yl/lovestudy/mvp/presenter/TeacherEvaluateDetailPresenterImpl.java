/*
 * Shows the answers for one play room. The constructor casts the "bean" extra to PlayRoom, shows
 * the room's name as the title and starts the first load. reload() shows a loading state, then
 * shows either the answers or an error state, and it can be called again to retry.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;

import com.yl.lovestudy.bean.PlayRoom;
import com.yl.lovestudy.bean.PlayRoomAnswer;
import com.yl.lovestudy.mvp.contract.TeacherEvaluateDetailPresenter;
import com.yl.lovestudy.mvp.contract.TeacherEvaluateDetailView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

/**
 * The answers of the evaluation given as "bean" (a PlayRoom), loaded when the screen starts.
 */
public class TeacherEvaluateDetailPresenterImpl extends TeacherEvaluateDetailPresenter {
    private final PlayRoom mPlayRoom;

    public TeacherEvaluateDetailPresenterImpl(TeacherEvaluateDetailView view, Intent intent) {
        super(view);
        // The intent must carry a PlayRoom under "bean": a missing extra gives null, and another
        // type fails the cast.
        mPlayRoom = (PlayRoom) intent.getSerializableExtra("bean");
        // mView is used here, so super(view) must already have stored it.
        mView.showTitle(mPlayRoom.getRoomName());
        reload();
    }

    @Override
    public void reload() {
        mView.showLoading();
        addRx2Destroy(new RxSubscriber<List<PlayRoomAnswer>>(Api.getPlayRoomAnswer(mPlayRoom.getId())) {
            @Override
            protected void _onNext(List<PlayRoomAnswer> answers) {
                mView.showAnswers(answers);
            }

            @Override
            protected void _onError(String message) {
                mView.showError();
            }
        });
    }
}
