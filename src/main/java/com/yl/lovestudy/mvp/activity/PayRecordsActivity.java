/*
 * Shows the list of payment records. BaseListActivity runs the list, the adapter is built over the
 * presenter's record collection, and initView sets the title and then triggers the first load.
 */
package com.yl.lovestudy.mvp.activity;

import com.yl.lovestudy.adapter.PayRecordsAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import contract.PayRecordsPresenter;
import contract.PayRecordsView;

import presenters.PayRecordsPresenterImpl;

public class PayRecordsActivity extends BaseListActivity<PayRecordsPresenter> implements PayRecordsView {

    @Override
    public void createPresenter() {
        presenter = new PayRecordsPresenterImpl(this);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        return new PayRecordsAdapter(this, ((PayRecordsPresenter) presenter).getRecords());
    }

    @Override
    public void initView() {
        setTitle("缴费记录");
        loadData();
    }
}
