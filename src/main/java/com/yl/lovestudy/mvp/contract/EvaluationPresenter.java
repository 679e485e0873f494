/*
 * Base of the teacher scoring presenter: loadTeachers looks up a student's teachers,
 * loadEvaluationItems the questions, and submitEvaluation sends one teacher's answers with a
 * remark.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * A parent scores a teacher of the child's class.
 */
public abstract class EvaluationPresenter extends APresenter<EvaluationView> {

    public EvaluationPresenter(EvaluationView view) {
        super(view);
    }

    public abstract void loadTeachers(String studentUuid);

    public abstract void loadEvaluationItems();

    public abstract void submitEvaluation(String teacherUuid, String json, String content);
}
