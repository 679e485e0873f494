package com.yl.lovestudy.mvp.fragment;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseViewPagerFragment;

import oc.LivePresenter;
import oc.LiveView;

import rc.LivePresenterImpl2;

/**
 * A pager host that loads its data through the presenter rather than from fixed titles and
 * fragments.
 */
public class LiveFragment extends BaseViewPagerFragment<LivePresenter> implements LiveView {

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        presenter = new LivePresenterImpl2(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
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
    public void initData() {
        super.initData();
        // The same load runs on first init and on every retry.
        presenter.loadData();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        presenter.loadData();
    }
}
