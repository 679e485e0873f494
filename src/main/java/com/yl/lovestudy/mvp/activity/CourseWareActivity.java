/*
 * Course-ware screen that reuses the node content base, with a CourseWarePresenterImpl built from
 * itself, and is titled "课件".
 */
package com.yl.lovestudy.mvp.activity;

import com.yl.lovestudy.base.activity.BaseNodeContentActivity;

import com.yl.lovestudy.mvp.contract.CourseWarePresenter;
import com.yl.lovestudy.mvp.contract.CourseWareView;

import com.yl.lovestudy.mvp.presenter.CourseWarePresenterImpl;

public class CourseWareActivity extends BaseNodeContentActivity<CourseWarePresenter> implements CourseWareView {


    @Override
    public void initPresenter() {
        mPresenter = new CourseWarePresenterImpl(this);

    }


    @Override
    public void initView() {
        setTitle("课件");

    }

}
