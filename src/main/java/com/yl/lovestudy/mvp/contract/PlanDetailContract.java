/*
 * Declares a view that is told to refresh its adapter and a presenter that loads the summaries of
 * a plan id and hands out the summary list.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.PlanSummary;

import java.util.List;

/**
 * A teaching plan's page: the summaries written for it.
 */
public interface PlanDetailContract {

    interface View extends IView {
        void notifyAdapterChanged();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract List<PlanSummary> getSummaryList();

        public abstract void loadPlanSummaries(String planId);
    }
}
