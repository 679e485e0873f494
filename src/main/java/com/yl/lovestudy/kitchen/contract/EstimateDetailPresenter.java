/*
 * The presenter contract for an estimate's detail. It owns the item list that subclasses fill in
 * loadData. getEstimateList returns that same instance on every call, so readers see later
 * changes.
 */
package com.yl.lovestudy.kitchen.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.kitchen.bean.EstimateItem;

import java.util.ArrayList;
import java.util.List;

public abstract class EstimateDetailPresenter extends APresenter<EstimateDetailView> {
    protected final List<EstimateItem> mEstimateList = new ArrayList<>();

    public EstimateDetailPresenter(EstimateDetailView view) {
        super(view);
    }

    public List<EstimateItem> getEstimateList() {
        return mEstimateList;
    }

    public abstract void loadData();
}
