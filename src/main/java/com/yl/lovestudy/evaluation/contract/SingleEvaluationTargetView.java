package com.yl.lovestudy.evaluation.contract;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.base.mvp.IView;

import java.util.List;

/**
 * The tabs of the evaluation targets.
 */
public interface SingleEvaluationTargetView extends IView {
    void showTabs(List<String> titles, List<Fragment> fragments);
}
