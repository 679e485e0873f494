package com.yl.lovestudy.evaluation.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.evaluation.bean.ObserveEvaluationMain;

import java.util.List;

/**
 * The class's evaluated students, and the evaluation types of the student evaluated.
 */
public abstract class AddLevelEvaluationMainPresenter extends APresenter<AddLevelEvaluationMainView> {

    public AddLevelEvaluationMainPresenter(AddLevelEvaluationMainView view) {
        super(view);
    }

    public abstract List<ObserveEvaluationMain> getStudentList();

    public abstract void loadStudents();

    public abstract void loadData();
}
