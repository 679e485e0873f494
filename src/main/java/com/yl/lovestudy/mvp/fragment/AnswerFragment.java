/*
 * Lists answers in a RecyclerView whose adapter draws its items from the presenter's data. The
 * presenter is built from the fragment's arguments, loads once with load-more turned off, and
 * receives every item click.
 */
package com.yl.lovestudy.mvp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.adapter.AnswerAdapter;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.bean.Answer;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.AnswerPresenter;
import com.yl.lovestudy.mvp.contract.AnswerView;

import com.yl.lovestudy.mvp.presenter.AnswerPresenterImpl;

/**
 * 回答
 */
public class AnswerFragment extends BaseListFragment<AnswerPresenter> implements AnswerView {

    @Override
    public void initData() {
        // Loads once at start; with load-more off, this call alone fills the list.
        presenter.loadData(true);
    }

    @Override
    public void initPresenter() {
        // The fragment's arguments go straight to the presenter, which decides what answers to
        // fetch.
        presenter = new AnswerPresenterImpl(this, getArguments());
    }

    @Override
    public void initView() {
        initListView();
        setLoadMoreEnabled(false);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // Reads presenter.getData(), so initPresenter must already have assigned presenter when
        // the adapter is created.
        MultiItemTypeAdapter<Answer> adapter = new AnswerAdapter(context, (presenter).getData());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // The guard skips clicks that arrive while presenter is null.
                if (presenter != null) {
                    presenter.onItemClicked(view,position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        return adapter;
    }

}
