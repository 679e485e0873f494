/*
 * Paged list presenter for KitchenEstimateGroup rows; getList exposes the items the base class has
 * loaded, so the screen's adapter can read them.
 */
package com.yl.lovestudy.kitchen.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.kitchen.bean.KitchenEstimateGroup;

import java.util.List;

public abstract class ParentListPresenter extends AListPresenter<ParentListView, KitchenEstimateGroup> {

    public ParentListPresenter(ParentListView view) {
        super(view);
    }

    public List<KitchenEstimateGroup> getList() {
        return getDataList();
    }
}
