/*
 * Tabbed pager screen for one class's student status, built on BaseViewPagerActivity and driven by
 * ClassStatusPresenter. After the base initData, the launching intent goes to the presenter.
 * initTabs only forwards its titles and fragments to the base implementation.
 */
package com.yl.lovestudy.mvp.activity;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.base.activity.BaseViewPagerActivity;

import com.yl.lovestudy.mvp.contract.ClassStatusContract;

import com.yl.lovestudy.mvp.presenter.ClassStatusPresenter;

/**
 * 班级学生状况界面
 */
public class ClassStatueActivity extends BaseViewPagerActivity<ClassStatusPresenter> implements ClassStatusContract.View {

    @Override
    public void onEmptyViewClicked() {

    }

    @Override
    public String[] getTitles() {
        return null;
    }

    @Override
    public Fragment[] getFragments() {
        return null;
    }

    @Override
    public void initPresenter() {
        presenter = new ClassStatusPresenter(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTabs(String[] titles, Fragment[] fragments) {
        super.initTabs(titles, fragments);
    }

    @Override
    public void initData() {
        super.initData();
        // The intent is handed over after super.initData, so the base setup has finished first.
        presenter.handleIntent(getIntent());
    }
}
