/*
 * Lists the members of one sign-in status through FgSignStatisticsPresenter, which is given the
 * fragment arguments and the status label. Paging is turned off, and the count callback from the
 * presenter is ignored here.
 */
package com.yl.lovestudy.mvp.fragment;

import com.yl.lovestudy.adapter.SignStatisticsAdapter;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.mvp.activity.SignStatisticsActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.FgSignStatisticsContract;

import com.yl.lovestudy.mvp.presenter.FgSignStatisticsPresenter;

public class UnSignFragment extends BaseListFragment<FgSignStatisticsContract.Presenter> implements FgSignStatisticsContract.View {

    public SignStatisticsActivity.StatisticsCallback listener;


    public void setListener(SignStatisticsActivity.StatisticsCallback listener) {
        this.listener = listener;
    }


    @Override
    public void initPresenter() {
        // The third argument is the status label that this page passes to the presenter.
        presenter = new FgSignStatisticsPresenter(this, getArguments(),"未签到");
    }

    @Override
    public void initView() {
        // Load-more is off, so the list shows only what the presenter's load returns.
        setLoadMoreEnabled(false);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        return new SignStatisticsAdapter(context, presenter.getDataList());
    }

    /**
     * The counts show in the screen's tab titles (SignStatisticsActivity), from the class's row.
     */
    @Override
    public void updateCount(String normal, String late, String leave, String absent, String unsign) {
    }
}
