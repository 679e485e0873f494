package com.yl.lovestudy.test;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;

/**
 * The other version's test screen, from its binding: one button bound to onViewClicked. What the
 * button did is nowhere in the tree, and nothing opens the screen.
 */
public class TestActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    public void onViewClicked() {
    }
}
