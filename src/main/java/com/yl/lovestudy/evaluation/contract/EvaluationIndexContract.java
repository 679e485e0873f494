/*
 * Declares the view and presenter pair for an evaluation index list. The presenter exposes
 * EvaluationIndex entries and an initData request, and the view only needs the refresh hook
 * updateRvDataView.
 */
package com.yl.lovestudy.evaluation.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.evaluation.bean.EvaluationIndex;

import java.util.List;

public interface EvaluationIndexContract {

    interface View extends IView {
        void updateRvDataView();

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View mView) {
            super(mView);
        }

        public abstract void initData();

        public abstract List<EvaluationIndex> getDatas();

    }
}
