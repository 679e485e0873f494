package com.yl.lovestudy.mvp.fragment;

import android.annotation.SuppressLint;

import com.yl.lovestudy.adapter.StuStatisticalAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import util.DateUtils2;

import contract.StuStatisticalPresenter;
import contract.StuStatisticalView;

import presenter.StuStatisticalPresenterImpl;

public class StuStatisticalFragment extends BaseStatisticalFragment<StuStatisticalPresenter> implements StuStatisticalView {
    public StuStatisticalAdapter statisticalAdapter;


    @Override
    public void initPresenter() {
        presenter = new StuStatisticalPresenterImpl(this);
    }

    @Override
    public void initView() {
        super.initView();
        // statisticalAdapter is assigned only in createAdapter, so that must have run before this
        // line. super.initView stays first.
        statisticalAdapter.setExtraText(DateUtils2.format("yyyy-MM-dd"));
    }

    @Override
    public void onDateSelected(String date) {
        // The date is stored on the presenter before loading so that the reload uses it. The
        // adapter label shows the same date.
        presenter.setDate(date);
        statisticalAdapter.setExtraText(date);
        presenter.loadData(true);
    }

    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void loadStatistics(int dateStart, int dateEnd) {
        showStatistics(dateStart, dateEnd);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        statisticalAdapter = new StuStatisticalAdapter(activity, presenter.getDateFormat());
        return statisticalAdapter;
    }
}
