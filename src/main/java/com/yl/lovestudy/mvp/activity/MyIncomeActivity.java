/*
 * A list screen on the raw BaseListActivity type whose only shown behaviour is setting its title.
 */
package com.yl.lovestudy.mvp.activity;

import com.yl.lovestudy.base.activity.BaseListActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * 我的收入
 */
public class MyIncomeActivity extends BaseListActivity {
    @Override
    public void initView() {
        setTitle("我的收入");
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        return null;
    }
}
