/*
 * A paged list presenter of a parent's child growth records; getItems hands the screen the base
 * class's loaded list.
 */
package com.yl.lovestudy.growth.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.bean.ChildGrowth;

import java.util.List;

public abstract class ParentChildListPresenter extends AListPresenter<ParentChildListView, ChildGrowth> {

    public ParentChildListPresenter(ParentChildListView view) {
        super(view);
    }

    public List<ChildGrowth> getItems() {
        return getDataList();
    }
}
