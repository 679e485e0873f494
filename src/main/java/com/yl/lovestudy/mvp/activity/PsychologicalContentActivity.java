/*
 * Shows the content of one psychology menu entry as a node list in the common_rv layout. The
 * presenter is built with the launch intent. The title is the String4 extra, which
 * PsychologicalActivity fills with the menu text.
 */
package com.yl.lovestudy.mvp.activity;

import com.yl.lovestudy.base.activity.BaseNodeContentActivity;

import com.yl.lovestudy.mvp.contract.PsychologicalContentPresenter;
import com.yl.lovestudy.mvp.contract.PsychologicalContentView;

import com.yl.lovestudy.mvp.presenter.PsychologicalContentPresenterImpl;

/**
 * 心理学校菜单内容
 */
public class PsychologicalContentActivity extends BaseNodeContentActivity<PsychologicalContentPresenter> implements PsychologicalContentView {

    @Override
    public int getLayoutId() {
        return com.yl.lovestudy.R.layout.common_rv;
    }

    @Override
    public void createPresenter() {
        presenter = new PsychologicalContentPresenterImpl(this, getIntent());
    }

    @Override
    public void initView() {
        setTitle(getIntent().getStringExtra("String4"));
    }

    public boolean isNodeContent() {
        return true;
    }
}
