package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.bean.NormItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The director scores one teacher: the norm items, an answer kept for each, then the submit.
 */
public abstract class TeacherScoreInfoPresenter extends APresenter<TeacherScoreInfoView> {
    protected final List<NormItem> mEvaluationItems = new ArrayList<>();

    public TeacherScoreInfoPresenter(TeacherScoreInfoView view) {
        super(view);
    }

    public abstract void loadData();

    public abstract void refreshEvaluation();

    public abstract void saveEvaluation(String itemId, String itemName, String answer);

    public abstract void submitEvaluation();

    public List<NormItem> getEvaluationItems() {
        return mEvaluationItems;
    }
}
