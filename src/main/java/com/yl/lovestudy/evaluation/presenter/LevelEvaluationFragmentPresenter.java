/*
 * Sends a score for one student and evaluation type. It reads the student, type and standard ids
 * from the view and passes the two text arguments on to rateStandardScore.
 */
package com.yl.lovestudy.evaluation.presenter;

import com.yl.lovestudy.evaluation.contract.LevelEvaluationFragmentContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

public class LevelEvaluationFragmentPresenter extends LevelEvaluationFragmentContract.Presenter {
    private static final String TAG = "LevelEvaluationFragmentPresenter";

    public LevelEvaluationFragmentPresenter(LevelEvaluationFragmentContract.View view) {
        super(view);
    }

    @Override
    public void submitLevelEvaluationData(String strength, String weakness) {
        String studIds = mView.getStudentUuid();
        String typeNameId = mView.getTypeNameId();
        String standardId = mView.getStandardId();

        addRx2Destroy(new RxSubscriber<String>(Api.rateStandardScore(studIds, weakness, strength, typeNameId, standardId)) {
            // The returned string is ignored, and nothing is reported to the view on success.
            @Override
            protected void _onNext(String ret) {
            }
        });

    }
}
