package com.yl.lovestudy.mvp.activity;

import com.yl.lovestudy.base.activity.BaseNodeContentActivity;

import contract.CollectListPresenter;
import contract.CollectListView;

import presenterimpl.CollectListPresenterImpl;

/**
 * 收藏列表界面
 */
public class CollectListActivity extends BaseNodeContentActivity<CollectListPresenter> implements CollectListView{

    @Override
    public void initPresenter() {
        // Unlike the other screens here, the presenter takes only the view and no intent.
        presenter = new CollectListPresenterImpl(this);
    }

    @Override
    public void initView() {
        setTitle("收藏列表");
    }
}
