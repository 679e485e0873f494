package com.yl.lovestudy.mvp.activity;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.mvp.fragment.MyLeaveListFragment;

/**
 * 类描述 : 请假记录
 *
 */
public class LeaveListActivity extends BaseActivity {

  @Override
  public int getLayoutId() {
    return R.layout.a_base;
  }

  @Override
  protected void initMVP() {
  }

  @Override
  public void initView() {
    setTitle("请假记录");

    // Each call adds a new list fragment into flContentBase of the a_base layout.
    getSupportFragmentManager().beginTransaction()
        .add(R.id.flContentBase, new MyLeaveListFragment())
        .commit();
  }

  @Override
  public void initData() {

  }
}
