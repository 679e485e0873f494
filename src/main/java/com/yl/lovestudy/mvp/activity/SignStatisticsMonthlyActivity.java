/*
 * Shows one person's monthly attendance layout, with avatar, name, time label and an expandable
 * list; of its handlers, only the back label and back icon act, and both close the screen.
 */
package com.yl.lovestudy.mvp.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.widget.MyExpandableListView;

public class SignStatisticsMonthlyActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.listView)
    public MyExpandableListView mListView;
    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_statistics_monthly;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.tv_time, R.id.tv_timeHeader})
    public void onTvTimeClicked() {

    }

    @OnClick({R.id.tv_back, R.id.iv_back})
    public void onTvBackClicked() {
        finish();
    }
}
