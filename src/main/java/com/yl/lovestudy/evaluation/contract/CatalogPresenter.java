package com.yl.lovestudy.evaluation.contract;

import com.yl.lovestudy.base.mvp.APresenter;

/**
 * The evaluation dimensions as a tree, to choose one (选择评价维度).
 */
public abstract class CatalogPresenter extends APresenter<CatalogView> {

    public CatalogPresenter(CatalogView view) {
        super(view);
    }

    public abstract void loadCatalog();
}
