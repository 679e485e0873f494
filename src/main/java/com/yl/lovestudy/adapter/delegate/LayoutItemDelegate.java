/*
 * Supplies a fixed row layout to the adapter library's ItemViewDelegate; subclasses still decide
 * which items they take and how to bind them.
 */
package com.yl.lovestudy.adapter.delegate;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;

/**
 * A kind of row given by its layout.
 */
public abstract class LayoutItemDelegate<T> implements ItemViewDelegate<T> {
    private final int mLayoutId;

    public LayoutItemDelegate(int itemViewLayoutId) {
        mLayoutId = itemViewLayoutId;
    }

    @Override
    public int getItemViewLayoutId() {
        return mLayoutId;
    }
}
