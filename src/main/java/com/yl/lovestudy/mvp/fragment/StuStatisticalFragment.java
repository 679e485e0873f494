/*
 * Student statistics screen built on BaseStatisticalFragment. It supplies a
 * StuStatisticalPresenter and an adapter over that presenter's data list, and keeps the adapter's
 * extra text in step with the selected date. Picking a date updates the presenter's date, relabels
 * the adapter and reloads the first page.
 */
package com.yl.lovestudy.mvp.fragment;

import com.yl.lovestudy.mvp.presenter.StuStatisticalPresenter;
import android.annotation.SuppressLint;

import com.yl.lovestudy.adapter.StuStatisticalAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.utils.DateUtil;

import com.yl.lovestudy.mvp.contract.StuStatisticalContract;


public class StuStatisticalFragment extends BaseStatisticalFragment<StuStatisticalPresenter> implements StuStatisticalContract.View {
    public StuStatisticalAdapter statisticalAdapter;


    @Override
    public void initPresenter() {
        presenter = new StuStatisticalPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // statisticalAdapter is assigned only in createAdapter, which must have run before this
        // line. The label starts as today's date in yyyy-MM-dd form.
        statisticalAdapter.setExtraText(DateUtil.getTimeStr("yyyy-MM-dd"));
    }

    @Override
    public void onDateSelected(String date) {
        // The date is set on the presenter before getPageData(true), so the reload uses the new
        // date.
        presenter.setDate(date);
        statisticalAdapter.setExtraText(date);
        presenter.getPageData(true);
    }

    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void updateStatisticalNumberData(int dateStart, int dateEnd) {
        showStatistics(dateStart, dateEnd);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // The adapter is backed by the presenter's own list, so initPresenter must have run before
        // this method.
        statisticalAdapter = new StuStatisticalAdapter(context, presenter.getDataList());
        return statisticalAdapter;
    }
}
