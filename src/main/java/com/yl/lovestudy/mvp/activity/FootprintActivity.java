/*
 * Footprint screen that only supplies its own presenter and a title, and inherits everything else
 * from BaseNodeContentActivity.
 */
package com.yl.lovestudy.mvp.activity;

import com.yl.lovestudy.base.activity.BaseNodeContentActivity;

import com.yl.lovestudy.mvp.contract.FootprintPresenter;
import com.yl.lovestudy.mvp.contract.FootprintView;

import com.yl.lovestudy.mvp.presenter.FootprintPresenterImpl;

/**
 * @Description 我的足迹
 **/
public class FootprintActivity extends BaseNodeContentActivity<FootprintPresenter> implements FootprintView {


    @Override
    public void createPresenter() {
        presenter = new FootprintPresenterImpl(this);
    }

    @Override
    public void initView() {
        setTitle("我的足迹");
    }

}
