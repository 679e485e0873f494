/*
 * The course picker hears that a load finished, first or later, or that the list changed.
 */
package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.IView;

public interface SelectCourseView extends IView {
    void onLoadFinished(boolean first);

    void onDataChanged();
}
