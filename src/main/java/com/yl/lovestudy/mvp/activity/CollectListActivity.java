package com.yl.lovestudy.mvp.activity;

import com.yl.lovestudy.base.activity.BaseNodeContentActivity;

import com.yl.lovestudy.mvp.contract.CollectListContract;
import com.yl.lovestudy.mvp.presenter.CollectListPresenter;

/**
 * 收藏列表界面
 */
public class CollectListActivity extends BaseNodeContentActivity<CollectListContract.Presenter> implements CollectListContract.View{

    @Override
    public void initPresenter() {
        // Unlike the other screens here, the presenter takes only the view and no intent.
        presenter = new CollectListPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("收藏列表");
    }

    /**
     * A content taken out of the favourites: this list opens no share dialog, nothing to close.
     */
    @Override
    public void dismissShareDialog() {
    }
}
