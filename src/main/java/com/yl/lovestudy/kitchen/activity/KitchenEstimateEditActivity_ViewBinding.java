/*
 * Binds the header text views, the item strip and the submit button of
 * KitchenEstimateEditActivity, and routes submit clicks to onSubmitData. unbind clears the four
 * view fields, detaches the submit listener, then lets the base class release its own bindings. A
 * second unbind throws.
 */
package com.yl.lovestudy.kitchen.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class KitchenEstimateEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  public KitchenEstimateEditActivity target;

  public View submitView;

  @UiThread
  public KitchenEstimateEditActivity_ViewBinding(final KitchenEstimateEditActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has a different type, so the
    // edit layout must define all of them.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rb_student = Utils.findRequiredViewAsType(source, R.id.rb_student, "field 'rb_student'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmitData'");
    submitView = view;
    // Further clicks are ignored until the main thread runs again, so a quick double tap calls
    // onSubmitData once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitData();
      }
    });
  }

  @Override
  public void unbind() {
    KitchenEstimateEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_name = null;
    target.tv_date = null;
    target.rb_student = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
