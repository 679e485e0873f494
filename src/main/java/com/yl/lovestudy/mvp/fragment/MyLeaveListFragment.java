package com.yl.lovestudy.mvp.fragment;

import com.yl.lovestudy.adapter.LeaveAdapter;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import oc.ILeaveListPresenter;
import oc.ILeaveListView;

import org.greenrobot.eventbus.ThreadMode;

import rc.LeaveListPresenter;

import rg.EventBus;
import rg.Subscribe;

import tb.RefreshEvent;

/**
 * 选择请假
 */
public class MyLeaveListFragment extends BaseListFragment<ILeaveListPresenter> implements ILeaveListView {

    /**
     * Unregistration happens in onDestroy, not onDestroyView. The subscription therefore outlives
     * the fragment's view.
     */
    @Override
    public void initPresenter() {
        EventBus.getDefault().register(this);
        this.presenter = new LeaveListPresenter(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Any RefreshEvent reloads the list from the start.
        if (event != null) {
            presenter.loadList(true);
        }
    }


    @Override
    public MultiItemTypeAdapter createAdapter() {
        LeaveAdapter leaveAdapter = new LeaveAdapter(context, ((ILeaveListPresenter) presenter).getList());
        // Selectable mode lets the user pick a leave entry from the list.
        leaveAdapter.setSelectable(true);
        return leaveAdapter;
    }

    @Override
    public void initView() {

    }
}
