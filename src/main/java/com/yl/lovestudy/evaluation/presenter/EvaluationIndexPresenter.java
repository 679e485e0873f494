/*
 * Loads the evaluation index entries from the Api when initData is called, and keeps them in a
 * list that the view reads through getDatas.
 */
package com.yl.lovestudy.evaluation.presenter;

import com.yl.lovestudy.evaluation.bean.EvaluationIndex;
import com.yl.lovestudy.evaluation.contract.EvaluationIndexContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class EvaluationIndexPresenter extends EvaluationIndexContract.Presenter {
    private List<EvaluationIndex> mEvaluationIndexList = new ArrayList<>();

    public EvaluationIndexPresenter(EvaluationIndexContract.View view) {
        super(view);
    }

    @Override
    public void initData() {
        addRx2Destroy(new RxSubscriber<List<EvaluationIndex>>(Api.getStandardType()) {
            @Override
            protected void _onNext(List<EvaluationIndex> evaluationIndexes) {
                // A null or empty response changes nothing and skips the view refresh, so the
                // previous entries stay on screen.
                if (evaluationIndexes != null && evaluationIndexes.size() > 0) {
                    mEvaluationIndexList.clear();
                    mEvaluationIndexList.addAll(evaluationIndexes);
                    mView.updateRvDataView();
                }
            }
        });
    }

    @Override
    public List<EvaluationIndex> getDatas() {
        // Returns the presenter's own list, which initData clears and refills in place.
        return mEvaluationIndexList;
    }
}
