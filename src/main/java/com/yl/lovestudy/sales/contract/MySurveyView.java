/*
 * The survey list screen; refreshEmptyState is its only call beyond IView.
 */
package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.IView;

public interface MySurveyView extends IView {
    void refreshEmptyState();
}
