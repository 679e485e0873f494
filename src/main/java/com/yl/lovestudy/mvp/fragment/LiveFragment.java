/*
 * Hosts the live section as tabbed pages. Nothing is fixed up front; after the base data setup the
 * presenter works out the tab titles and page fragments and hands them back through
 * setViewPagerData, which builds the tabs. Retrying after a failure asks the presenter to do this
 * again.
 */
package com.yl.lovestudy.mvp.fragment;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseViewPagerFragment;

import com.yl.lovestudy.mvp.contract.FgLiveContract;
import com.yl.lovestudy.mvp.presenter.FgLivePresenter;

public class LiveFragment extends BaseViewPagerFragment<FgLiveContract.Presenter> implements FgLiveContract.View {

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        presenter = new FgLivePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    public String[] getTitles() {
        // Titles come from the presenter through setViewPagerData, not from this method.
        return null;
    }

    @Override
    public Fragment[] getFragments() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        presenter.initData();
    }

    /**
     * The live kinds as tabs, a page of rooms each.
     */
    @Override
    public void setViewPagerData(String[] titles, Fragment[] fragments) {
        setupTabs(titles, fragments);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Tabs are built only inside setViewPagerData, so a retry has to ask the presenter to
        // start over.
        presenter.initData();
    }
}
