/*
 * Shows the user's point count and a rule list, with RedFlowerPresenter filling both: it receives
 * the RecyclerView in initPresenter, loads rule data in initData and pushes the count back through
 * updateRedFlowerNum. The menu text opens RankingActivity.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;

import com.yl.lovestudy.mvp.contract.RedFlowerContract;
import com.yl.lovestudy.mvp.presenter.RedFlowerPresenter;

public class MyLittleRedFlowerActivity extends BaseActivity<RedFlowerContract.Presenter> implements RedFlowerContract.View {
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_little_red_flower;
    }

    @Override
    public void initView() {
        setTitle("我的积分");
        setMenuText("查看排行榜");
    }

    @Override
    public void initData() {
        presenter.getRedRuleData();
    }

    @BindView(R.id.tv_red_flower_num)
    public TextView mTvRedFlowerNum;
    @BindView(R.id.rv_monitor)
    public RecyclerView mRv;

    @Override
    public void initPresenter() {
        presenter = new RedFlowerPresenter(this);
        // mRv is handed over here, so it must already be bound when initPresenter runs.
        presenter.initRecyclerView(mRv);
    }

    @Override
    public void updateRedFlowerNum(String aLong) {
        // The count arrives as a ready string and is shown unchanged.
        mTvRedFlowerNum.setText(aLong);
    }

    @Override
    public void onMenuClicked() {
        Intent intent = new Intent(this, RankingActivity.class);
        launchActivity(intent);
    }
}
