/*
 * Lists thumbs-up entries: the presenter owns the data list and the adapter renders it, while the
 * base list screen drives refreshing. initView starts a refresh straight away and turns load-more
 * off, so the list is filled only by refreshing.
 */
package com.yl.lovestudy.mvp.activity;

import com.yl.lovestudy.adapter.ThumbRvAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.mvp.contract.ThumbContract;
import com.yl.lovestudy.mvp.presenter.ThumbPresent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class ThumbUpActivity extends BaseListActivity<ThumbContract.Presenter> implements ThumbContract.View {
    @Override
    public void createPresenter() {
        mPresenter = new ThumbPresent(this);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        return new ThumbRvAdapter(mContext, mPresenter.getDataList());
    }

    @Override
    public void initView() {
        setTitle("\u70b9\u8d5e");

        mRefreshLayout.autoRefresh();
        setLoadMoreEnabled(false);
    }
}
