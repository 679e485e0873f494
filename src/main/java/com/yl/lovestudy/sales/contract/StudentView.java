package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * The students' class hours: shown again when loaded or when the search or sort changed them.
 */
public interface StudentView extends IView {
    void onDataLoaded(boolean first);

    /**
     * The search or the sort changed the list (the class hours' name).
     */
    default void onListChanged() {
    }

    /**
     * The same, as the student picker names it.
     */
    default void onDataChanged() {
        onListChanged();
    }
}
