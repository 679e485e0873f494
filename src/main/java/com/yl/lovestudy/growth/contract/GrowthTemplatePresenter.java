/*
 * Contract for the cover and bottom template pages: the shared page logic plus loadInfo for the
 * child's details.
 */
package com.yl.lovestudy.growth.contract;

import android.content.Intent;

public abstract class GrowthTemplatePresenter extends BaseGrowthPresenter<GrowthTemplateView> {

    public GrowthTemplatePresenter(GrowthTemplateView view, Intent intent) {
        super(view, intent);
    }

    public abstract void loadInfo();

    /**
     * The page after the cover.
     */
    public void showDetail() {
        // goToPage ignores an index at or past the page count, so on the last page, or while the
        // count is still 0, nothing opens.
        goToPage(mPage + 1);
    }
}
