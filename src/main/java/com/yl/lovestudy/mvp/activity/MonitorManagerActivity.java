/*
 * Lists cameras in a two-column staggered grid and lets the user open each one or switch it on or
 * off. The adapter is given the presenter's data list. The presenter reports back through
 * updateList, noDate and notifyItem. Pull-to-refresh and a MonitorChangedEvent from the EventBus
 * both reload through the presenter's refreshData. The activity registers with the EventBus in
 * initPresenter and unregisters in onDestroy.
 */
package com.yl.lovestudy.mvp.activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.MonitorManagerNewAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.event.MonitorChangedEvent;
import com.yl.lovestudy.mvp.contract.FgMonitorManagerContract;
import com.yl.lovestudy.mvp.presenter.FgMonitorManagerPresenter;
import com.yl.lovestudy.widget.EmptyView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 监控管理
 */
public class MonitorManagerActivity extends BaseActivity<FgMonitorManagerContract.Presenter> implements FgMonitorManagerContract.View, MonitorManagerNewAdapter.MonitorActionListener {


    @BindView(R.id.monitor_refresh)
    public SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rv_monitor)
    public RecyclerView mRecyclerView;

    @BindView(R.id.empty_view)
    public EmptyView mEmptyView;

    public MonitorManagerNewAdapter monitorAdapter;

    public boolean refreshPending = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_monitor_manager;
    }

    @Override
    public void initPresenter() {
        // Registered before any load starts; onDestroy unregisters so the bus keeps no reference
        // to a finished screen.
        EventBus.getDefault().register(this);
        mPresenter = new FgMonitorManagerPresenter(this);
    }

    @Override
    public void initData() {
        mPresenter.refreshData();
    }

    @Override
    public void initView() {
        setTitle("监控管理");
        // Only pull-down refresh is used; load-more is switched off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData(refreshLayout));

        // Reads mPresenter, so initPresenter must have run before this.
        monitorAdapter = new MonitorManagerNewAdapter(mContext, mPresenter.getDataList());
        monitorAdapter.setListener(this);
        mRecyclerView.setAdapter(monitorAdapter);

        // Two columns scrolling vertically, where items may differ in height.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onItemClick(int position) {
        mPresenter.openMonitor(position);
    }

    public void updateItem(int position) {
        // Rebinds the whole row; used when the toggle dialog is cancelled.
        monitorAdapter.notifyItemChanged(position);
    }

    @Override
    public void notifyItem(int position) {
        try {
            // The "changeStatus" payload lets the adapter update only part of the row; an
            // exception, such as one from a bad position, is only logged.
            monitorAdapter.notifyItemChanged(position, "changeStatus");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateList() {
        mEmptyView.showContent();
        // A delay of 0 ends the refresh animation at once; load-more is closed too, even though it
        // is disabled.
        mRefreshLayout.finishRefresh(0);
        mRefreshLayout.finishLoadMore(0);
        monitorAdapter.notifyDataSetChanged();
    }

    @Override
    public void noDate(boolean isDataEmpty) {
        mEmptyView.hideLoading();
        mRefreshLayout.finishRefresh(0);

        // true means the load worked but returned no items; false means it failed, so the error
        // view is shown.
        if (isDataEmpty) {
            mEmptyView.showEmpty();
        } else {
            mEmptyView.showError();
        }
    }

    private void refreshData(RefreshLayout refreshLayout) {
        mPresenter.refreshData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Override
    public void onToggleMonitor(int position) {
        // Positions outside 0..size-1 are ignored; with 3 items, position 3 opens no dialog.
        if (position < mPresenter.getDataList().size() && position >= 0) {
            // The prompt names the opposite of the item's current state.
            String action = mPresenter.getDataList().get(position).isOpen() ? "关闭" : "打开";
            // Confirming calls monitorOnOff; cancelling rebinds the row so it shows the unchanged
            // state again.
            new XPopup.Builder(mContext)
                    .dismissOnBackPressed(true).dismissOnTouchOutside(true)
                    .isDestroyOnDismiss(true)
                    .asConfirm("提示", String.format("是否%s监控", action),
                            "取消", "确定",
                            () -> toggleMonitorStatus(position),
                            () -> notifyItemUpdated(position),
                            false)
                    .show();
        }
    }

    private void toggleMonitorStatus(int position) {
        mPresenter.monitorOnOff(position);
    }

    private void notifyItemUpdated(int position) {
        updateItem(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MonitorChangedEvent event) {
        refreshPending = true;
        // autoRefresh plays the pull animation and fires the refresh listener set in initView,
        // which reloads through the presenter.
        mRefreshLayout.autoRefresh(); // 刷新数据
        refreshPending = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending refresh runs once when the screen returns, and then the flag is cleared.
        if (refreshPending) {
            mRefreshLayout.autoRefresh();
            refreshPending = false;
        }
    }
}
