/*
 * Shows the wallet screen from the a_money layout. The revenue row opens MyIncomeActivity and the
 * trade history row opens TransactionRecordsActivity, both through openActivity. The draw-money
 * text is bound as a field and has a click handler of its own.
 */
package com.yl.lovestudy.mvp.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;

/**
 * 类描述 : 我的钱包页面
 *
 */
public class MoneyActivity extends BaseActivity {
  @BindView(R.id.tvDrawMoney)
  public TextView mTvDrawMoney;

  @Override
  public void initPresenter() {

  }

  @Override
  public void initView() {
    setTitle("我的钱包");
  }

  @Override
  public void initData() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.a_money;
  }


  @OnClick(R.id.tvDrawMoney)
  public void onTvDrawMoneyClicked() {
  }

  @OnClick(R.id.rlRevenue)
  public void onRlRevenueClicked() {
    openActivity(MyIncomeActivity.class);
  }

  @OnClick(R.id.rlTradeHistory)
  public void onRlTradeHistoryClicked() {
    openActivity(TransactionRecordsActivity.class);
  }
}
