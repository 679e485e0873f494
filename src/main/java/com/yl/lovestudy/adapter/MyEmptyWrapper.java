/*
 * Wraps another RecyclerView adapter and shows a single empty row instead when the wrapped adapter
 * has no items and an empty view or layout id is set. Count, view type, create and bind calls all
 * check isEmpty() first; otherwise they pass straight through to the wrapped adapter. In grid
 * layouts the empty row spans every column.
 */
package com.yl.lovestudy.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import wrapper.WrapperUtils;

import java.util.List;

public class MyEmptyWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public RecyclerView.Adapter wrappedAdapter;

    /**
     * Layout inflated for the empty row when emptyView is null; 0 means no layout.
     */
    public int emptyLayoutId;
    public View emptyView;

    public MyEmptyWrapper(RecyclerView.Adapter adapter) {
        wrappedAdapter = adapter;
    }


    /**
     * Span lookup: in the empty state the row takes the grid's full span count. Otherwise it
     * defers to the grid's original lookup, or 1 column when there is none.
     */
    private int resolveSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup spanSizeLookup, int position) {
        if (isEmpty()) {
            return layoutManager.getSpanCount();
        }

        if (null != spanSizeLookup) {
            return spanSizeLookup.getSpanSize(position);
        }
        return 1;
    }

    public RecyclerView.Adapter getWrappedAdapter() {
        return wrappedAdapter;
    }

    public int getWrappedItemCount() {
        return wrappedAdapter.getItemCount();
    }

    /**
     * In the empty state there is exactly one row, the empty view.
     */
    @Override
    public int getItemCount() {
        if (isEmpty()) {
            return 1;
        }
        return wrappedAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmpty()) {
            // view type reserved for the empty view
            return 2147483646;
        }
        return wrappedAdapter.getItemViewType(position);
    }


    /**
     * Needs both a source for the empty view and zero wrapped items. With neither a view nor a
     * layout set, the wrapper just mirrors the wrapped adapter, even when that has no data.
     */
    public final boolean isEmpty() {
        return (emptyView != null || emptyLayoutId != 0) && wrappedAdapter.getItemCount() == 0;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        WrapperUtils.onAttachedToRecyclerView(wrappedAdapter, recyclerView,
                (layoutManager, spanSizeLookup, position) -> resolveSpanSize(layoutManager, spanSizeLookup, position));
    }



    /**
     * The empty row has no data, so nothing is bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isEmpty()) return;
        wrappedAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A set emptyView takes precedence over emptyLayoutId.
        if (isEmpty()) {
            if (emptyView != null) {
                return ViewHolder.createViewHolder(parent.getContext(), emptyView);
            } else {
                return ViewHolder.createViewHolder(parent.getContext(), parent, emptyLayoutId);
            }
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * Attach events always reach the wrapped adapter, even for the empty row.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        wrappedAdapter.onViewAttachedToWindow(holder);
        if (isEmpty()) WrapperUtils.setFullSpan(holder);
    }


    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }






    /**
     * Same empty check as the two-argument bind, for partial updates that carry payloads.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (isEmpty()) return;
        wrappedAdapter.onBindViewHolder(holder, position, payloads);
    }


}
