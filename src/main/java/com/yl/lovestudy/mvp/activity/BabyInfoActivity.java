package com.yl.lovestudy.mvp.activity;

import com.yl.lovestudy.adapter.StudentInfoListAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import contract.BabyInfoPresenter;
import contract.BabyInfoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenter.BabyInfoPresenterImpl;

import event.BabyInfoRefreshEvent;

/**
 * List of students that reloads whenever a BabyInfoRefreshEvent is posted.
 */
public class BabyInfoActivity extends BaseListActivity<BabyInfoPresenter> implements BabyInfoView {

    @Override
    public void initPresenter() {
        // Registered here and unregistered in onDestroy(); the two calls must stay paired.
        EventBus.getDefault().register(this);

        mPresenter = new BabyInfoPresenterImpl(this);
    }

    @Override
    public void initView() {
        setTitle("宝宝信息");
        initList();
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        return new StudentInfoListAdapter(this, ((BabyInfoPresenter) mPresenter).getStudents());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. Any non-null event forces a reload with loadData(true).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BabyInfoRefreshEvent event) {
        if (event != null) {
            mPresenter.loadData(true);
        }
    }
}
