package com.yl.lovestudy.mvp.fragment;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.base.fragment.BaseViewPagerFragment;

import bus.MessageBus;
import bus.OnMessage;

import contract.TorDLiveContractPresenter;
import contract.TorDLiveView;

import org.greenrobot.eventbus.ThreadMode;

import presenters.TorDLivePresenter;

import event.DataChangedEvent;
import event.RefreshEvent3;

public class TorDLiveFragment extends BaseViewPagerFragment<TorDLiveContractPresenter> implements TorDLiveView {


    @Override
    public int getLayoutId() {
        return 2131558722;
    }

    @Override
    public void initPresenter() {
        // This registration is paired with unregister in onDestroyView.
        MessageBus.instance().register(this);
        presenter = new TorDLivePresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadData();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        presenter.loadData();
    }

    @Override
    public void onDestroyView() {
        MessageBus.instance().unregister(this);
        super.onDestroyView();
    }

    /**
     * Every posted event arrives here on the main thread. Only DataChangedEvent and RefreshEvent3
     * trigger a reload; anything else is ignored.
     */
    @OnMessage(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof DataChangedEvent || event instanceof RefreshEvent3) {
            presenter.loadData();
        }
    }

    @Override
    public Fragment[] getFragments() {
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
