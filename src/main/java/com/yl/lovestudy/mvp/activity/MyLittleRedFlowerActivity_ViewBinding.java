/*
 * Binds MyLittleRedFlowerActivity's count TextView and RecyclerView to the required views
 * tv_red_flower_num and rv_monitor, throwing if either is missing or mistyped, and clears both on
 * unbind.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class MyLittleRedFlowerActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MyLittleRedFlowerActivity target;

  @UiThread
  public MyLittleRedFlowerActivity_ViewBinding(MyLittleRedFlowerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvRedFlowerNum = Utils.findRequiredViewAsType(source, R.id.tv_red_flower_num, "field 'mTvRedFlowerNum'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_monitor, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyLittleRedFlowerActivity target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields and
    // calling super.unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRedFlowerNum = null;
    target.mRv = null;

    super.unbind();
  }
}
