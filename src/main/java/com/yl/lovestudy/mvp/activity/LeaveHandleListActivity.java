/*
 * Shows leave approval as a view pager whose tabs depend on whether the current user is an
 * approver. Approvers see pending and approved lists. Everyone else also gets a tab of their own
 * requests and a menu entry that opens NewLeaveActivity to file a new leave.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.Config;

import com.yl.lovestudy.base.activity.BaseViewPagerActivity;
import com.yl.lovestudy.mvp.fragment.LeaveHandleListFragment;
import com.yl.lovestudy.mvp.fragment.MyLeaveListFragment;

public class LeaveHandleListActivity extends BaseViewPagerActivity {
  public boolean isApprover = false;

  @Override
  public void initPresenter() {
    // initView, getFragments, getTitles and onMenuClicked all read this flag, so it has to be set
    // before any of them runs.
    isApprover = Config.getInstance().isApprover();
  }

  @Override
  public void initView() {
    setTitle("请假审批");

    if (!isApprover) {
      setMenuText("请假");
    }
  }

  @Override
  public Fragment[] getFragments() {
    LeaveHandleListFragment untreatedFragment = new LeaveHandleListFragment();
    Bundle bundle = new Bundle();
    // Only the first tab's fragment gets boolean1 set to true; the second gets no arguments, which
    // is all that tells the two LeaveHandleListFragment instances apart here.
    bundle.putBoolean("boolean1", true);
    untreatedFragment.setArguments(bundle);

    Fragment[] fragments;
    if (isApprover) {
      fragments = new Fragment[2];
      fragments[0] = untreatedFragment;
      fragments[1] = new LeaveHandleListFragment();
    } else {
      fragments = new Fragment[3];
      fragments[0] = untreatedFragment;
      fragments[1] = new LeaveHandleListFragment();
      fragments[2] = new MyLeaveListFragment();
    }

    return fragments;
  }

  @Override
  public void onMenuClicked() {
    if (!isApprover) {
      startActivity(new Intent(LeaveHandleListActivity.this, NewLeaveActivity.class));
    }
  }

  @Override
  public String[] getTitles() {
    String[] titles;
    // Titles match getFragments by index, giving two for approvers and three otherwise, so both
    // arrays have to change together.
    if (isApprover) {
      titles = new String[2];
      titles[0] = "待审批";
      titles[1] = "已审批";
    } else {
      titles = new String[3];
      titles[0] = "待审批";
      titles[1] = "已审批";
      titles[2] = "我的申请";
    }
    return titles;
  }
}
