/*
 * Titles a transaction records screen built on the base list activity; it sets up no presenter of
 * its own.
 */
package com.yl.lovestudy.mvp.activity;

import com.yl.lovestudy.base.activity.BaseListActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class TransactionRecordsActivity extends BaseListActivity {
    @Override
    public void createPresenter() {

    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        return null;
    }

    @Override
    public void initView() {
        setTitle("\u4ea4\u6613\u8bb0\u5f55");
    }
}
