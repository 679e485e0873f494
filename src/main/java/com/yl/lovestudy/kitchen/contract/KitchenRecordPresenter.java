/*
 * A paged presenter for kitchen records. getList and refresh wrap the base class's getDataList and
 * getPageData, and subclasses add deleting a record by its id.
 */
package com.yl.lovestudy.kitchen.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.kitchen.bean.KitchenRecord;

import java.util.List;

public abstract class KitchenRecordPresenter extends AListPresenter<KitchenRecordListView, KitchenRecord> {

    public KitchenRecordPresenter(KitchenRecordListView view) {
        super(view);
    }

    public List<KitchenRecord> getList() {
        return getDataList();
    }

    public void refresh(boolean isRefresh) {
        getPageData(isRefresh);
    }

    public abstract void deleteRecord(String id);
}
