/*
 * Shows the bill list in a two-column staggered grid and, on the menu action, returns the items
 * whose isSelected is true to the caller. The presenter owns the list, and the adapter is built
 * over presenter.getBillList(). A callback from the adapter redraws one item by position. The
 * activity listens on the default EventBus for BillRefreshEvent to reload the list, and the
 * floating button opens KitchenAddBillActivity to create a new bill.
 */
package com.yl.lovestudy.kitchen.activity;

import android.content.Intent;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.OnClick;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.kitchen.adapter.KitchenBillAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.yl.lovestudy.kitchen.bean.BillItem;

import java.util.ArrayList;
import java.util.List;

import com.yl.lovestudy.kitchen.contract.BillListPresenter;
import com.yl.lovestudy.kitchen.contract.BillListView;

import com.yl.lovestudy.kitchen.event.BillRefreshEvent;

import com.yl.lovestudy.kitchen.presenter.BillListPresenterImpl;

import org.greenrobot.eventbus.ThreadMode;

public class KitchenBillActivity extends BaseListActivity<BillListPresenter> implements BillListView {
    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_list;
    }

    public boolean isRefreshable() {
        return true;
    }

    @Override
    public void initPresenter() {
        // Registration happens here, before any event can arrive, and is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        presenter = new BillListPresenterImpl(this, getIntent());
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        KitchenBillAdapter adapter = new KitchenBillAdapter(mContext, presenter.getBillList());
        // The adapter reports a position; changeBackground forwards it with the "changeBg" tag to
        // the inherited changeItem.
        adapter.setListener(this::changeBackground);
        return adapter;
    }

    private void changeBackground(int position) {
        changeItem(position, "changeBg");
    }

    @Override
    public void initData() {
        presenter.loadData(true);
    }

    @Override
    public void initView() {
        setTitle("云厨房");
        setMenuText("确定");
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
    }

    @Override
    public void setLinearLayoutManager() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onMenuClicked() {
        // Declared as ArrayList rather than List so that putExtra picks its Serializable overload.
        // When nothing is selected, an empty list is still returned with RESULT_OK.
        ArrayList<BillItem> selectedBills = new ArrayList<>();
        List<BillItem> billList = presenter.getBillList();
        for (BillItem bill : billList) {
            if (bill.isSelected()) {
                selectedBills.add(bill);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("bean", selectedBills);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN_ORDERED delivers on the main thread, queued behind work already posted there, so the
     * reload never runs on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMessageEvent(BillRefreshEvent event) {
        if (event != null) {
            presenter.loadData(true);
        }
    }

    @OnClick(R.id.fab)
    public void onFabClicked() {
        startActivity(new Intent(mContext, KitchenAddBillActivity.class));
    }


}
