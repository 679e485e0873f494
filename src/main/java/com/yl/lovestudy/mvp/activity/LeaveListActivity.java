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
  public void initPresenter() {
  }

  @Override
  public void initView() {
    setTitle("请假记录");

    // Adds the list fragment into flContentBase of the a_base layout unless one is already there.
    if (getSupportFragmentManager().findFragmentById(R.id.flContentBase) == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.flContentBase, new MyLeaveListFragment())
          .commit();
    }
  }

  @Override
  public void initData() {

  }
}
