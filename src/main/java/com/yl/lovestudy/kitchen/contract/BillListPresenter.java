/*
 * A paged presenter for bills. loadData and getBillList only rename the base class's getPageData
 * and getDataList, so the paging and the kept list stay in AListPresenter.
 */
package com.yl.lovestudy.kitchen.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.kitchen.bean.BillItem;

import java.util.List;

public abstract class BillListPresenter extends AListPresenter<BillListView, BillItem> {

    public BillListPresenter(BillListView view) {
        super(view);
    }

    public void loadData(boolean isRefresh) {
        getPageData(isRefresh);
    }

    public List<BillItem> getBillList() {
        return getDataList();
    }
}
