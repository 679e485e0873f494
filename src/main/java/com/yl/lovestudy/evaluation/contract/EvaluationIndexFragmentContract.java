/*
 * Declares an empty view and presenter pair for an evaluation index fragment, whose presenter only
 * passes its view to APresenter.
 */
package com.yl.lovestudy.evaluation.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

public interface EvaluationIndexFragmentContract {

    interface View extends IView {
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View mView) {
            super(mView);
        }
    }

}
