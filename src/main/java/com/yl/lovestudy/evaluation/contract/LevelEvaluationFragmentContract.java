/*
 * Links a level-evaluation fragment to its presenter. The view supplies the type-name id, student
 * UUID and standard id, and the presenter submits a score together with a comma-joined string of
 * selected ids.
 */
package com.yl.lovestudy.evaluation.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

public interface LevelEvaluationFragmentContract {

    interface View extends IView {
        String getTypeNameId();

        String getStudentUuid();

        String getStandardId();
    }

    abstract class Presenter extends APresenter<View> {
        public Presenter(View mView) {
            super(mView);
        }

        public abstract void submitLevelEvaluationData(String score, String scoreIds);
    }
}
