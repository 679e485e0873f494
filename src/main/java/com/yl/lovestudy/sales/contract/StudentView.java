package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * The students' class hours: shown again when loaded or when the search or sort changed them.
 */
public interface StudentView extends IView {
    void onDataLoaded(boolean first);

    void onListChanged();
}
