/*
 * Attaches a debouncing click listener to the online-service row of HelpActivity that calls
 * onOnlineCustomerServiceClicked. No fields are bound; customerServiceView is kept only so that
 * unbind can remove the listener.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class HelpActivity_ViewBinding extends BaseActivity_ViewBinding {
  public HelpActivity target;

  public View customerServiceView;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup is required; a layout without this row fails with the quoted method name.
    view = Utils.findRequiredView(source, R.id.ll_online_customer_service, "method 'onOnlineCustomerServiceClicked'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOnlineCustomerServiceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // This unbind clears the target field directly, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops the row from keeping the activity alive after unbind.
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;

    super.unbind();
  }
}
