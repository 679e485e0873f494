package com.yl.lovestudy.mvp.fragment;

import android.os.Bundle;

import com.yl.lovestudy.adapter.LeaveAdapter;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import oc.LeaveHandleListPresenter;
import oc.LeaveHandleListView;

import org.greenrobot.eventbus.ThreadMode;

import rc.LeaveHandleListPresenterImpl;

import rg.EventBus;
import rg.Subscribe;

import tb.RefreshEvent;

public class LeaveHandleListFragment extends BaseListFragment<LeaveHandleListPresenter> implements LeaveHandleListView {

    public boolean readOnly = false;

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        // Registered here and unregistered in onDestroy, so refresh events reach this fragment for
        // its whole lifetime.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The argument "boolean1" defaults to false when it is missing. It must be read before
            // the presenter and adapter are created, because both take it.
            readOnly = bundle.getBoolean("boolean1", false);
        }
        presenter = new LeaveHandleListPresenterImpl(this, readOnly);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Any non-null RefreshEvent reloads the list with loadData(true).
        if (event != null) {
            presenter.loadData(true);
        }
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        LeaveAdapter adapter = new LeaveAdapter(activity, presenter.getList());
        adapter.setReadOnly(readOnly);
        return adapter;
    }
}
