package com.yl.lovestudy.mvp.activity;

import com.yl.lovestudy.adapter.ThumbRvAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import contract.ThumbUpView;

import presenter.ThumbUpPresenter;

/**
 * Like list without paging: it refreshes on open with load-more turned off, so the list holds only
 * what a refresh returns.
 */
public class ThumbUpActivity extends BaseListActivity<ThumbUpPresenter> implements ThumbUpView {
    @Override
    public void createPresenter() {
        mPresenter = new ThumbUpPresenter(this, getIntent());
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        return new ThumbRvAdapter(mContext, mPresenter.getList());
    }

    @Override
    public void initView() {
        setTitle("\u70b9\u8d5e");

        autoRefresh();
        setLoadMoreEnabled(false);
    }
}
