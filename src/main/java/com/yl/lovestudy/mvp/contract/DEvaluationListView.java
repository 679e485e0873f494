package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;

/**
 * The teachers' scores with the strip of norm items.
 */
public interface DEvaluationListView extends IListView {
    void refreshAdapter();
}
