package com.yl.lovestudy.widget;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;

/**
 * A row kind of a MultiItemTypeAdapter that takes its layout in the constructor.
 */
public abstract class MyItemViewDelegate<T> implements ItemViewDelegate<T> {
    private final int mLayoutId;

    public MyItemViewDelegate(int layoutId) {
        mLayoutId = layoutId;
    }

    @Override
    public int getItemViewLayoutId() {
        return mLayoutId;
    }
}
