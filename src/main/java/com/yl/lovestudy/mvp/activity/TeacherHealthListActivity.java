/*
 * Hosts tab pages that TeacherHealthListPresenter builds from the Intent, instead of taking them
 * from getTitles and getFragments, which both return null here. initData runs the base setup first
 * and then presenter.loadTabs. The presenter hands names and fragments back through setPages.
 */
package com.yl.lovestudy.mvp.activity;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.base.activity.BaseViewPagerActivity;

import com.yl.lovestudy.mvp.contract.TeacherHealthListContract;

import com.yl.lovestudy.mvp.presenter.TeacherHealthListPresenter;

public class TeacherHealthListActivity extends BaseViewPagerActivity<TeacherHealthListPresenter> implements TeacherHealthListContract.View {
    public Fragment[] fragments;

    @Override
    public void initView() {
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
    public void onEmptyViewClicked() {

    }

    @Override
    public void createPresenter() {
        presenter = new TeacherHealthListPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadTabs(getIntent());
    }

    @Override
    public void setPages(String[] nodeNames, Fragment[] fragments) {
        // The fragments are kept on this activity before they are passed on to the base pager.
        this.fragments = fragments;
        super.setPages(nodeNames, fragments);
    }
}
