/*
 * Subclass of BaseActivity whose layout id is 0 and whose data, view and presenter hooks have
 * empty bodies.
 */
package com.yl.lovestudy.mvp.activity;

import com.yl.lovestudy.base.activity.BaseActivity;

public class ScanActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void createPresenter() {

    }
}
