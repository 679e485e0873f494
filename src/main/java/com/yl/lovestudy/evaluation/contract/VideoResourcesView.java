package com.yl.lovestudy.evaluation.contract;

import com.yl.lovestudy.base.mvp.IListView;

/**
 * The video library's view: a row redrawn, the refresh ended, and the upload's progress screen.
 */
public interface VideoResourcesView extends IListView {

    void onBackgroundSelected(int position);

    void onRefreshComplete();

    void openProgress();

    void postDeleteEvent(int progress);

    void postAddEvent();
}
