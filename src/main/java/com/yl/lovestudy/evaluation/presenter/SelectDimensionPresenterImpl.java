/*
 * Loads all dimensions and shows them as a tree in which the ids passed in at creation start
 * ticked. The ticked list is fixed when the presenter is built and reused on every load.
 */
package com.yl.lovestudy.evaluation.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.yl.lovestudy.evaluation.bean.Dimension;
import com.yl.lovestudy.evaluation.contract.SelectDimensionPresenter;
import com.yl.lovestudy.evaluation.contract.SelectDimensionView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The dimensions as a tree; those the opener sent as "String1" (ids joined by commas) start
 * ticked.
 */
public class SelectDimensionPresenterImpl extends SelectDimensionPresenter {
    private final List<String> mTicked;

    public SelectDimensionPresenterImpl(SelectDimensionView view, Intent intent) {
        super(view);
        String ids = intent.getStringExtra("String1");
        // A missing or empty extra gives an empty list; otherwise "4,12" becomes ["4","12"]. split
        // drops trailing empty strings, so "4,12," gives the same two ids.
        mTicked = TextUtils.isEmpty(ids) ? Collections.emptyList() : Arrays.asList(ids.split(","));
    }

    @Override
    public void loadData() {
        addRx2Destroy(new RxSubscriber<List<Dimension>>(Api.getAllStandardType()) {
            @Override
            protected void _onNext(List<Dimension> dimensions) {
                // The ticked ids go straight into toNodes, whereas LevelItemPresenterImpl passes
                // none and ticks the leaves afterwards.
                mView.showTree(CatalogPresenterImpl.toNodes(dimensions, mTicked));
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.toast(errorMsg);
            }
        });
    }
}
