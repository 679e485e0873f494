/*
 * Receives an estimate's header data and a signal that the item list has changed.
 */
package com.yl.lovestudy.kitchen.contract;

import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.kitchen.bean.EstimateDetail;

public interface EstimateDetailView extends IView {
    void showEstimateInfo(EstimateDetail data);

    void onDataRefreshed();
}
