/*
 * Binds the header text views and the horizontal item list of KitchenEstimateDetailActivity into
 * its fields by id, and clears them in unbind. No click listeners are attached here; item taps are
 * wired through the activity's adapter.
 */
package com.yl.lovestudy.kitchen.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class KitchenEstimateDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  public KitchenEstimateDetailActivity target;

  @UiThread
  public KitchenEstimateDetailActivity_ViewBinding(KitchenEstimateDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rb_student = Utils.findRequiredViewAsType(source, R.id.rb_student, "field 'rb_student'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KitchenEstimateDetailActivity target = this.target;
    // Unbinding twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_name = null;
    target.tv_date = null;
    target.rb_student = null;

    super.unbind();
  }
}
