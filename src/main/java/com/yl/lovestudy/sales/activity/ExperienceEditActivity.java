/*
 * Activity that reports layout id 0 and leaves its presenter, data and view hooks empty.
 */
package com.yl.lovestudy.sales.activity;

import com.yl.lovestudy.base.activity.BaseActivity;

public class ExperienceEditActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
}
