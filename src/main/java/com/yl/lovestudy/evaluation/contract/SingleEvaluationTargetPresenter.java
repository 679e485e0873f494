package com.yl.lovestudy.evaluation.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * The evaluation targets (评价指标), a tab for each dimension of the evaluation index.
 */
public abstract class SingleEvaluationTargetPresenter extends APresenter<SingleEvaluationTargetView> {

    public SingleEvaluationTargetPresenter(SingleEvaluationTargetView view) {
        super(view);
    }

    public abstract void loadData();
}
