package com.yl.lovestudy.mvp.activity;

import com.yl.lovestudy.base.activity.BaseNodeContentActivity;

import contract.PublicInfoPresenter;
import contract.PublicInfoView;

import impl.PublicInfoPresenterImpl;

/**
 * 宝贝动态内容
 */
public class PublicInfoActivity extends BaseNodeContentActivity<PublicInfoPresenter> implements PublicInfoView {

    /**
     * This presenter takes only the view and no intent, so this screen reads no extras.
     */
    @Override
    public void createPresenter() {
        presenter = new PublicInfoPresenterImpl(this);
    }

    @Override
    public void initView() {
        setTitle("宝贝动态");
    }
}
