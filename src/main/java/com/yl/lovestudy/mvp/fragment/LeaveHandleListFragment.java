/*
 * Lists leave requests, in a read-only or a handling mode taken from the fragment arguments. That
 * one flag goes to both the presenter and the adapter so loading and row display agree on the
 * mode.
 */
package com.yl.lovestudy.mvp.fragment;

import android.os.Bundle;

import com.yl.lovestudy.adapter.LeaveAdapter;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.event.EventRefresh;
import com.yl.lovestudy.mvp.contract.FgLeaveListContract;
import com.yl.lovestudy.mvp.presenter.FgLeaveListPresenter;





public class LeaveHandleListFragment extends BaseListFragment<FgLeaveListContract.Presenter> implements FgLeaveListContract.View {

    /**
     * This stays false unless the arguments say otherwise, so the fragment handles leaves by
     * default.
     */
    public boolean readOnly = false;

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        // A leave handled or cancelled loads the list again.
        registerRxBus(EventRefresh.REFRESH_LEAVE_LIST);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The flag has to be read before the presenter is built, because the presenter takes
            // it in its constructor. A missing key counts as false.
            readOnly = bundle.getBoolean("boolean1", false);
        }
        presenter = new FgLeaveListPresenter(this, readOnly);
    }


    @Override
    public MultiItemTypeAdapter createAdapter() {
        // This uses the presenter's data list, so the presenter must already exist when the
        // adapter is made.
        LeaveAdapter adapter = new LeaveAdapter(context, presenter.getDataList());
        adapter.setReadOnly(readOnly);
        return adapter;
    }
}
