/*
 * Looks up the three views the detail fragment declares with @BindView in the inflated layout and
 * assigns them to its fields, then sets those fields back to null on unbind.
 * findRequiredViewAsType fails if an id is missing or has another view type.
 */
package com.yl.lovestudy.kitchen.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.evaluation.widget.RadarView;

public class KitchenEstimateDetailFragment_ViewBinding implements Unbinder {
  public KitchenEstimateDetailFragment target;

  @UiThread
  public KitchenEstimateDetailFragment_ViewBinding(KitchenEstimateDetailFragment target,
      View source) {
    this.target = target;

    target.rb_bill = Utils.findRequiredViewAsType(source, R.id.rb_bill, "field 'rb_bill'", RecyclerView.class);
    target.radarChart = Utils.findRequiredViewAsType(source, R.id.radarChart, "field 'radarChart'", RadarView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KitchenEstimateDetailFragment target = this.target;
    // The first unbind clears target, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_bill = null;
    target.radarChart = null;
    target.tv_desc = null;
  }
}
