/*
 * Holds two lists, the items and the student names, which subclasses fill and which are handed out
 * by reference. The view type is plain IView, so the same presenter type serves both the screen
 * and an item page. Each subclass implements loadData and submit for its own role.
 */
package com.yl.lovestudy.kitchen.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.kitchen.bean.EstimateItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The edit screen's presenter (its items and students) and each item page's (its submit).
 */
public abstract class EstimateEditPresenter extends APresenter<IView> {
    protected final List<EstimateItem> mEstimateList = new ArrayList<>();
    protected final List<String> mStudentNames = new ArrayList<>();

    public EstimateEditPresenter(IView view) {
        super(view);
    }

    public List<EstimateItem> getEstimateList() {
        return mEstimateList;
    }

    public List<String> getStudentNames() {
        return mStudentNames;
    }

    public abstract void loadData();

    public abstract void submit();
}
