/*
 * Shows a list of leave records whose items can be selected. The adapter shares the presenter's
 * data list, and the list reloads when the REFRESH_LEAVE_LIST bus event arrives.
 */
package com.yl.lovestudy.mvp.fragment;

import com.yl.lovestudy.adapter.LeaveAdapter;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.event.EventRefresh;
import com.yl.lovestudy.mvp.contract.LeaveListContract;
import com.yl.lovestudy.mvp.presenter.LeaveListPresenter;





/**
 * 选择请假
 */
public class MyLeaveListFragment extends BaseListFragment<LeaveListContract.Presenter> implements LeaveListContract.View {

    /**
     * The list loads again whenever a leave was sent, handled or cancelled.
     */
    @Override
    public void initPresenter() {
        registerRxBus(EventRefresh.REFRESH_LEAVE_LIST);
        this.presenter = new LeaveListPresenter(this);
    }



    @Override
    public MultiItemTypeAdapter createAdapter() {
        // The adapter is given the presenter's own data list, so whatever the presenter loads is
        // what gets drawn.
        LeaveAdapter leaveAdapter = new LeaveAdapter(context, presenter.getDataList());
        leaveAdapter.setSelectable(true);
        return leaveAdapter;
    }

    @Override
    public void initView() {

    }
}
