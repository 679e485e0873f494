/*
 * Looks up the edit fragment's two RecyclerViews and its EditText by id in the inflated layout and
 * assigns them to its fields, then nulls them on unbind. findRequiredViewAsType fails if an id is
 * absent or has another view type.
 */
package com.yl.lovestudy.kitchen.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;

public class KitchenEstimateEditFragment_ViewBinding implements Unbinder {
  public KitchenEstimateEditFragment target;

  @UiThread
  public KitchenEstimateEditFragment_ViewBinding(KitchenEstimateEditFragment target,
      View source) {
    this.target = target;

    target.rb_bill = Utils.findRequiredViewAsType(source, R.id.rb_bill, "field 'rb_bill'", RecyclerView.class);
    target.rb_item = Utils.findRequiredViewAsType(source, R.id.rb_item, "field 'rb_item'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KitchenEstimateEditFragment target = this.target;
    // unbind clears target on its first call, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_bill = null;
    target.rb_item = null;
    target.etContent = null;
  }
}
