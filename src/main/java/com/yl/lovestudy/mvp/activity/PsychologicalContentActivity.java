package com.yl.lovestudy.mvp.activity;

import com.yl.lovestudy.base.activity.BaseNodeContentActivity;

import contract.PsychologicalContentPresenter;
import contract.PsychologicalContentView;

import impl.PsychologicalContentPresenterImpl;

/**
 * 心理学校菜单内容
 */
public class PsychologicalContentActivity extends BaseNodeContentActivity<PsychologicalContentPresenter> implements PsychologicalContentView {

    @Override
    public int getLayoutId() {
        return 2131558728;
    }

    @Override
    public void createPresenter() {
        // The presenter gets the launching intent, so it can read the extras PsychologicalActivity
        // put there.
        presenter = new PsychologicalContentPresenterImpl(this, getIntent());
    }

    @Override
    public void initView() {
        // The title is the menu text sent as "String4". It is null if the extra was not set.
        setTitle(getIntent().getStringExtra("String4"));
    }

    @Override
    public boolean isNodeContent() {
        return true;
    }
}
