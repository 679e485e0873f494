/*
 * Looks up the floating action button in the list layout and routes its clicks to onFabClicked, on
 * top of the bindings the base list class sets up. unbind detaches the listener and throws if it
 * runs twice.
 */
package com.yl.lovestudy.kitchen.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseListActivity_ViewBinding;

public class KitchenBillActivity_ViewBinding extends BaseListActivity_ViewBinding {
  public KitchenBillActivity target;

  public View fabView;

  @UiThread
  public KitchenBillActivity_ViewBinding(final KitchenBillActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The button is required: a layout without this id makes binding fail here.
    view = Utils.findRequiredView(source, R.id.fab, "method 'onFabClicked'");
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fabView.setOnClickListener(null);
    fabView = null;

    super.unbind();
  }
}
