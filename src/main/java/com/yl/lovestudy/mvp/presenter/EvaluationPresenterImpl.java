/*
 * Makes three independent requests for the parent's teacher-scoring screen: the child's teachers,
 * the scoring items, and the submission of scores for one teacher. The two loads report errors by
 * toast. The submit shows a dialog for its whole request and dismisses it on either outcome before
 * toasting or closing the page.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.TeacherEvaluationItem;
import com.yl.lovestudy.bean.TeacherPic;
import com.yl.lovestudy.mvp.contract.EvaluationPresenter;
import com.yl.lovestudy.mvp.contract.EvaluationView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

/**
 * The child's teachers, the items a parent scores, and the parent's scores sent for a teacher.
 */
public class EvaluationPresenterImpl extends EvaluationPresenter {

    public EvaluationPresenterImpl(EvaluationView view) {
        super(view);
    }

    @Override
    public void loadTeachers(String studentUuid) {
        addRx2Destroy(new RxSubscriber<List<TeacherPic>>(Api.getStudentTeachers(studentUuid)) {
            @Override
            protected void _onNext(List<TeacherPic> teachers) {
                mView.showTeacherInfo(teachers);
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.toast(errorMsg);
            }
        });
    }

    @Override
    public void loadEvaluationItems() {
        addRx2Destroy(new RxSubscriber<List<TeacherEvaluationItem>>(Api.getParentEvaluationItems()) {
            @Override
            protected void _onNext(List<TeacherEvaluationItem> items) {
                mView.showEvaluationItems(items);
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.toast(errorMsg);
            }
        });
    }

    @Override
    public void submitEvaluation(String teacherUuid, String json, String content) {
        mView.showDialog();
        // json and content are sent as given, with no check here.
        addRx2Destroy(new RxSubscriber<String>(Api.addParentEvaluation(teacherUuid, json, content)) {
            @Override
            protected void _onNext(String msg) {
                mView.dismissDialog();
                mView.showToast("评价成功");
                mView.closePage();
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.dismissDialog();
                mView.toast(errorMsg);
            }
        });
    }
}
