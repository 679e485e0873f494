/*
 * Fetches the files of one teacher for one score item. The list goes straight to the view and any
 * error becomes a toast; nothing is kept here between calls.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;

import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.TeacherFilesPresenter;
import com.yl.lovestudy.mvp.contract.TeacherFilesView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

/**
 * The files of the teacher and score item asked for.
 */
public class TeacherFilesPresenterImpl extends TeacherFilesPresenter {

    public TeacherFilesPresenterImpl(TeacherFilesView view, Intent intent) {
        super(view);
    }

    @Override
    public void loadFiles(String teacherUuid, String scoreId) {
        // The teacher uuid and score id go unchanged into Api.getTeacherFiles, and the subscriber
        // is handed to addRx2Destroy rather than kept in a field.
        addRx2Destroy(new RxSubscriber<List<NodeContent>>(Api.getTeacherFiles(teacherUuid, scoreId)) {
            @Override
            protected void _onNext(List<NodeContent> contents) {
                mView.showFiles(contents);
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.toast(errorMsg);
            }
        });
    }
}
