/*
 * Hosts live content as tabs, with the titles and page fragments supplied by FgLivePresenter
 * through setViewPagerData instead of getTitles or getFragments. The presenter loads on initData
 * and on onRetry. It loads again whenever a DataChangedEvent or RefreshEvent3 is posted on
 * EventBus. The subscription lasts from initPresenter until onDestroyView.
 */
package com.yl.lovestudy.mvp.fragment;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseViewPagerFragment;

import com.yl.lovestudy.event.DataChangedEvent;
import com.yl.lovestudy.event.RefreshEvent3;
import com.yl.lovestudy.mvp.contract.FgLiveContract;
import com.yl.lovestudy.mvp.presenter.FgLivePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


import org.greenrobot.eventbus.ThreadMode;



public class TorDLiveFragment extends BaseViewPagerFragment<FgLiveContract.Presenter> implements FgLiveContract.View {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_tord_live;
    }

    @Override
    public void initPresenter() {
        // This registration is paired with the unregister in onDestroyView. EventBus rejects a
        // second register of the same subscriber, so the two must stay in step.
        EventBus.getDefault().register(this);
        presenter = new FgLivePresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        presenter.initData();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        presenter.initData();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof DataChangedEvent || event instanceof RefreshEvent3) {
            presenter.initData();
        }
    }

    /**
     * The live kinds as tabs, a page of rooms each.
     */
    @Override
    public void setViewPagerData(String[] titles, Fragment[] fragments) {
        setupTabs(titles, fragments);
    }

    @Override
    public Fragment[] getFragments() {
        // These return null, and the tabs are supplied only through setViewPagerData.
        return null;
    }

    @Override
    public String[] getTitles() {
        return null;
    }

    @Override
    public void initView() {

    }
}
