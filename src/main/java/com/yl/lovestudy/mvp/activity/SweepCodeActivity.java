/*
 * Confirms a login after a code scan. The screen shows the current time as the login time, a click
 * on the login view asks the presenter to log in, and the right-hand menu text cancels by closing
 * the page. The presenter is built from this view and the launching intent.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.yl.lovestudy.base.activity.BaseActivity;

import gd.DateUtils2;

import oc.SweepCodePresenter;
import oc.SweepCodeView;

import rc.SweepCodePresenterImpl;

public class SweepCodeActivity extends BaseActivity<SweepCodePresenter> implements SweepCodeView {

  @BindView(2131363955) public TextView tvLogin;
  @BindView(2131363887) public TextView tvDate;

  private void onLoginClicked(View v) {
    presenter.login();
  }

  @Override public void createPresenter() {
    presenter = new SweepCodePresenterImpl(this, getIntent());
  }

  @Override public int getLayoutId() {
    return 2131558601;
  }

  @Override public void initData() {
    // The lambda forwards to onLoginClicked, which ignores the clicked view and calls
    // presenter.login.
    tvLogin.setOnClickListener(v -> onLoginClicked(v));
  }

  @Override public void initView() {
    setRightText("取消");
    tvDate.setText("登录时间：" + DateUtils2.formatNow("yyyy-MM-dd HH:mm:ss"));
  }

  @Override public void onMenuClicked() {
    closePage();
  }
}
