package com.yl.lovestudy.evaluation.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * The evaluation dimensions as a tree, to tick several.
 */
public abstract class SelectDimensionPresenter extends APresenter<SelectDimensionView> {

    public SelectDimensionPresenter(SelectDimensionView view) {
        super(view);
    }

    public abstract void loadData();
}
