package com.yl.lovestudy.kitchen.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * One item's estimate being written: its text, and its dimensions' names and scores.
 */
public interface EstimateEditContract extends IView {
    String getContent();

    String getNames();

    String getScores();

    void onEstimateSubmitted(String url);

    String getEstimateId();
}
