/*
 * Opens one homework item, passed in the "bean" extra, as a web page with its title as the screen
 * title.
 */
package com.yl.lovestudy.mvp.activity;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseWebViewActivity;
import com.yl.lovestudy.bean.HomeWork;

/**
 * One of my submitted homework ("bean"), its page under its title.
 */
public class MyHomeWorkDetailActivity extends BaseWebViewActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_homework_detail;
    }

    @Override
    protected void initMVP() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        HomeWork homeWork = (HomeWork) getIntent().getSerializableExtra("bean");
        // Without the extra there is nothing to show; finish closes the screen, and return skips
        // the title and URL reads that would hit null.
        if (homeWork == null) {
            finish();
            return;
        }
        setTitle(homeWork.getTitle());
        loadUrl(homeWork.getUrl());
    }
}
