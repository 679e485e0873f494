/*
 * Requests the evaluation indexes and turns each one into an EvaluationIndexFragment tab. Titles
 * and pages are passed to the view in the same order, so tab i shows index i. Nothing is kept
 * between loads; each success builds fresh lists.
 */
package com.yl.lovestudy.evaluation.presenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.evaluation.bean.EvaluationIndex;
import com.yl.lovestudy.evaluation.fragment.EvaluationIndexFragment;
import com.yl.lovestudy.evaluation.contract.SingleEvaluationTargetPresenter;
import com.yl.lovestudy.evaluation.contract.SingleEvaluationTargetView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * The evaluation index that the main index screen loads (getStandardType): a page of
 * EvaluationIndexFragment ("bean") for each dimension, titled by its name.
 */
public class SingleEvaluationTargetPresenterImpl extends SingleEvaluationTargetPresenter {

    public SingleEvaluationTargetPresenterImpl(SingleEvaluationTargetView view, Intent intent) {
        super(view);
    }

    @Override
    public void loadData() {
        addRx2Destroy(new RxSubscriber<List<EvaluationIndex>>(Api.getStandardType()) {
            @Override
            protected void _onNext(List<EvaluationIndex> indexes) {
                List<String> titles = new ArrayList<>();
                List<Fragment> fragments = new ArrayList<>();
                // An empty answer gives the view two empty lists and so no tabs.
                for (EvaluationIndex index : indexes) {
                    Fragment fragment = new EvaluationIndexFragment();
                    Bundle bundle = new Bundle();
                    // The whole index goes to the page under "bean" and the tab title comes from
                    // its name, so a page and its tab describe the same index.
                    bundle.putSerializable("bean", index);
                    fragment.setArguments(bundle);
                    titles.add(index.getName());
                    fragments.add(fragment);
                }
                mView.showTabs(titles, fragments);
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.toast(errorMsg);
            }
        });
    }
}
