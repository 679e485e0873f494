/*
 * Lists past membership payments, and shows an empty view when there are none. initView attaches
 * an adapter built over the presenter's data list, and initData asks the presenter to load.
 * updateDataView checks the size of that list, switches between the list and the empty view, and
 * notifies the adapter without passing it any new data.
 */
package com.yl.lovestudy.zd.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.widget.EmptyView;
import com.yl.lovestudy.zd.adapter.PayHistoryAdapter;
import com.yl.lovestudy.zd.contract.VipItemContract;
import com.yl.lovestudy.zd.presenter.VipItemPresenter;

public class VipItemActivity extends BaseActivity<VipItemContract.Presenter> implements VipItemContract.View {
    @BindView(R.id.rv_item)
    protected RecyclerView rvItem;

    @BindView(R.id.emptyView)
    protected EmptyView emptyView;
    private PayHistoryAdapter mPayHistoryAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity_pay_history;
    }

    @Override
    protected void initMVP() {
        mPresenter = new VipItemPresenter(this);
    }

    @Override
    protected void initView() {
        rvItem.setLayoutManager(new LinearLayoutManager(mContext));
        // Depends on mPresenter having been set by initMVP before this runs.
        mPayHistoryAdapter = new PayHistoryAdapter(mContext, mPresenter.getDataList());
        rvItem.setAdapter(mPayHistoryAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getVipItemList();
    }

    @Override
    public void updateDataView() {
        // On an empty list the adapter is not notified, so rows from an earlier load are hidden
        // with the list rather than cleared.
        if (mPresenter.getDataList().size() > 0) {
            rvItem.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            if (mPayHistoryAdapter != null) {
                mPayHistoryAdapter.notifyDataSetChanged();
            }
        } else {
            rvItem.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
