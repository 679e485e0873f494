/*
 * Lists live entries through the base list fragment and, on a click, asks the presenter to open
 * the entry at that position. Any exception from openLive is caught and only its stack trace
 * printed, so a failure does not propagate out of the click listener.
 */
package com.yl.lovestudy.kitchen.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.kitchen.adapter.KitchenLiveAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.kitchen.contract.LiveListPresenter;
import com.yl.lovestudy.kitchen.contract.LiveListView;

import com.yl.lovestudy.kitchen.presenter.LiveListPresenterImpl;

public class KitchenLiveFragment extends BaseListFragment<LiveListPresenter> implements LiveListView {

    @Override
    public void initPresenter() {
        presenter = new LiveListPresenterImpl(this);
    }

    @Override
    public void initView() {
        initList();
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // Built over presenter.getList(), the same list that openLive is indexed against by
        // position.
        MultiItemTypeAdapter adapter = new KitchenLiveAdapter(context, presenter.getList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                handleItemClick(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // false leaves long presses unconsumed.
                return false;
            }
        });
        return adapter;
    }

    public final void handleItemClick(int position) {
        try {
            presenter.openLive(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
