/*
 * Drives the student evaluation screen. The student info and the question list are loaded
 * separately by the same student id, and the loaded questions are kept in the inherited
 * mEvaluateItems. submitEvaluate compares the answers against that list before posting them. A
 * dialog covers the submit and is dismissed on success and on failure alike.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.Evaluate;
import com.yl.lovestudy.bean.SimpleStudent;
import com.yl.lovestudy.mvp.contract.EvaluatePresenter;
import com.yl.lovestudy.mvp.contract.EvaluateView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;
import java.util.Map;

/**
 * The student the opener sent as "String2", the questions for that student, and the answers
 * ([{"answer_id","answer"}] as JSON) once every question is answered.
 */
public class EvaluatePresenterImpl extends EvaluatePresenter {
    private final String mStudentId;

    public EvaluatePresenterImpl(EvaluateView view, Intent intent) {
        super(view);
        mStudentId = intent.getStringExtra("String2");
    }

    @Override
    public void loadStudentInfo() {
        addRx2Destroy(new RxSubscriber<SimpleStudent>(Api.getSimpleStudentInfo(mStudentId)) {
            @Override
            protected void _onNext(SimpleStudent student) {
                mView.showStudentInfo(student);
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.toast(errorMsg);
            }
        });
    }

    @Override
    public void loadEvaluateItems() {
        addRx2Destroy(new RxSubscriber<List<Evaluate>>(Api.getPlayRoomQuestions(mStudentId)) {
            @Override
            protected void _onNext(List<Evaluate> items) {
                // Cleared before the empty check, so an empty reload also drops earlier questions
                // while the view shows its empty state.
                mEvaluateItems.clear();
                if (items == null || items.isEmpty()) {
                    mView.onLoadEmpty();
                    return;
                }
                mEvaluateItems.addAll(items);
                mView.refreshEvaluateList();
            }

            @Override
            protected void _onError(String errorMsg) {
                // A failed load shows the view's failure state rather than a toast.
                mView.onLoadFailed();
            }
        });
    }

    @Override
    public void submitEvaluate(List<Map> answers) {
        // the answers stop at the first question left without one
        if (answers.size() < mEvaluateItems.size()) {
            mView.toast("第" + (answers.size() + 1) + "题还没有作答");
            return;
        }
        mView.showDialog();
        // Gson turns the list of maps into one JSON array string, sent as a single field.
        addRx2Destroy(new RxSubscriber<String>(Api.addPlayRoomEvaluate(mStudentId, new Gson().toJson(answers))) {
            @Override
            protected void _onNext(String msg) {
                mView.dismissDialog();
                mView.toast("评价成功");
                mView.finishActivity();
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.dismissDialog();
                mView.toast(errorMsg);
            }
        });
    }
}
