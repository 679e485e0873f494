package com.yl.lovestudy.mvp.fragment;

import com.yl.lovestudy.adapter.SignStatisticsAdapter;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.mvp.activity.SignStatisticsActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import contract.SignedPresenter;
import contract.SignedView;

import presenters.SignedPresenterImpl;

/**
 * Lists entries under the "未签到" label passed to the presenter along with the fragment arguments.
 */
public class UnSignFragment extends BaseListFragment<SignedPresenter> implements SignedView {

    public SignStatisticsActivity.StatisticsCallback listener;


    public void setListener(SignStatisticsActivity.StatisticsCallback listener) {
        this.listener = listener;
    }


    @Override
    public void initPresenter() {
        presenter = new SignedPresenterImpl(this, getArguments(),"未签到");
    }

    @Override
    public void initView() {
        // Load-more is off, so the list is filled by a single load.
        setLoadMoreEnabled(false);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        return new SignStatisticsAdapter(context, presenter.getList());
    }
}
