/*
 * Shows one evaluation read-only. The screen has a header with name, observer and date, a
 * horizontal strip of items, and a fragment below holding the details of the selected item. The
 * presenter is built with the launching Intent, and loadData runs in initData. The view callbacks
 * then fill the header (showEstimateInfo) and refresh the strip (onDataRefreshed). The strip's
 * adapter shares the presenter's list, so a refresh only needs notifyDataSetChanged before the
 * first item's details are shown.
 */
package com.yl.lovestudy.kitchen.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.kitchen.adapter.KitchenEstimateStudentAdapter;
import com.yl.lovestudy.kitchen.fragment.KitchenEstimateDetailFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.kitchen.bean.EstimateDetail;
import com.yl.lovestudy.kitchen.bean.EstimateItem;

import com.yl.lovestudy.kitchen.contract.EstimateDetailPresenter;
import com.yl.lovestudy.kitchen.contract.EstimateDetailView;

import com.yl.lovestudy.kitchen.presenter.EstimateDetailPresenterImpl;

import com.yl.lovestudy.utils.DateUtil;

public class KitchenEstimateDetailActivity extends BaseActivity<EstimateDetailPresenter> implements EstimateDetailView {
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_date)
    public TextView tv_date;
    @BindView(R.id.rb_student)
    public RecyclerView rb_student;
    public FragmentTransaction fragmentTransaction;
    public FragmentManager fragmentManager;
    public KitchenEstimateStudentAdapter studentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_kitchen_estimate_detail;
    }

    @Override
    public void initPresenter() {
        presenter = new EstimateDetailPresenterImpl(this, getIntent());
    }

    @Override
    public void initData() {
        presenter.loadData();
    }

    @Override
    public void initView() {
        setTitle("评价详情");
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rb_student.setLayoutManager(layoutManager);
        // The adapter is handed the presenter's own list object, so initView relies on
        // initPresenter having run first.
        studentAdapter = new KitchenEstimateStudentAdapter(mContext, presenter.getEstimateList());
        rb_student.setAdapter(studentAdapter);
        studentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping an item replaces the detail fragment below with one for that item.
                showDetailFragment(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }


    /**
     * Each call builds a fresh fragment carrying the item under "bean" and replaces whatever
     * fm_fragment holds, so nothing is cached between taps.
     */
    public final void showDetailFragment(int position) {
        try {
            // An out-of-range position, such as 0 on an empty list, throws here. The catch only
            // prints it, and the current fragment stays unchanged.
            EstimateItem item = presenter.getEstimateList().get(position);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Bundle bundle = new Bundle();
            KitchenEstimateDetailFragment fragment = new KitchenEstimateDetailFragment();
            bundle.putSerializable("bean", item);
            fragment.setArguments(bundle);
            transaction.replace(R.id.fm_fragment, fragment).show(fragment);
            // commitAllowingStateLoss lets the swap go through even after the activity state has
            // been saved, though the change may then be lost on restore.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEstimateInfo(EstimateDetail data) {
        tv_title.setText(data.getName());
        tv_name.setText("观察者：" + data.getObserverName());
        // str2Str reformats the stored date string into year-month-day form.
        tv_date.setText(DateUtil.str2Str(data.getDate(), "yyyy-MM-dd"));
    }

    @Override
    public void onDataRefreshed() {
        // The null check skips the refresh if initView has not yet created the adapter.
        if (studentAdapter != null) {
            studentAdapter.notifyDataSetChanged();
            showDetailFragment(0);
        }
    }
}
