/*
 * A paged list presenter for class growth items; subclasses supply the year picker, and
 * refreshData only runs the base paging with its refresh flag.
 */
package com.yl.lovestudy.growth.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.growth.bean.ClassGrowthItem;

public abstract class ClassGrowthPresenterInterface extends AListPresenter<ClassGrowthView, ClassGrowthItem> {

    public ClassGrowthPresenterInterface(ClassGrowthView view) {
        super(view);
    }

    public abstract void showDatePicker();

    public void refreshData(boolean isRefresh) {
        getPageData(isRefresh);
    }
}
