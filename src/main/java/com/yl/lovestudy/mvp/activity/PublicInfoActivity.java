/*
 * A node-content screen titled "宝贝动态". Beyond the base content screen, it supplies only its
 * presenter and its title.
 */
package com.yl.lovestudy.mvp.activity;

import com.yl.lovestudy.base.activity.BaseNodeContentActivity;

import com.yl.lovestudy.mvp.contract.PublicInfoContract;
import com.yl.lovestudy.mvp.presenter.PublicInfoPresenter;

/**
 * 宝贝动态内容
 */
public class PublicInfoActivity extends BaseNodeContentActivity<PublicInfoContract.Presenter> implements PublicInfoContract.View {

    @Override
    public void createPresenter() {
        presenter = new PublicInfoPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("宝贝动态");
    }
}
