/*
 * Keeps the summaries of one plan in a single list that the view reads through getSummaryList;
 * loadPlanSummaries fetches them by plan id, replaces the list's contents and asks the view to
 * redraw.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.PlanSummary;
import com.yl.lovestudy.mvp.contract.PlanDetailContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class PlanDetailPresenter extends PlanDetailContract.Presenter {
    /**
     * The same list object is returned on every call and filled in place, so a holder of the
     * reference sees each reload.
     */
    private final List<PlanSummary> mSummaries = new ArrayList<>();

    public PlanDetailPresenter(PlanDetailContract.View view) {
        super(view);
    }

    @Override
    public List<PlanSummary> getSummaryList() {
        return mSummaries;
    }

    @Override
    public void loadPlanSummaries(String planId) {
        addRx2Destroy(new RxSubscriber<List<PlanSummary>>(Api.getPlanSummaries(planId)) {
            @Override
            protected void _onNext(List<PlanSummary> list) {
                // Cleared before adding, so a null answer leaves an empty list rather than the old
                // entries.
                mSummaries.clear();
                if (list != null) mSummaries.addAll(list);
                mView.notifyAdapterChanged();
            }
        });
    }
}
