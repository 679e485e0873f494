package com.yl.lovestudy.adapter;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;

/**
 * A kind of row of a MultiItemTypeAdapter with its layout; the row says which items it takes and
 * binds them.
 */
public abstract class BaseItemDelegate<T> implements ItemViewDelegate<T> {
    private final int mLayoutId;

    public BaseItemDelegate(int layoutId) {
        mLayoutId = layoutId;
    }

    @Override
    public int getItemViewLayoutId() {
        return mLayoutId;
    }
}
