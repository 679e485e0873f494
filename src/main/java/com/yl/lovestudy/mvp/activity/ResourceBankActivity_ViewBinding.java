/*
 * Binds ResourceBankActivity's views for ButterKnife on top of the bindings
 * BaseListActivity_ViewBinding sets up. The constructor looks up each required view in source by
 * resource id and stores it in the activity's fields. It also attaches click listeners that
 * forward taps on the empty layout and the update button to the activity's handlers. unbind()
 * undoes this in reverse: it nulls the fields, detaches both listeners and only then lets the base
 * class clear its own bindings.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseListActivity_ViewBinding;
import com.yl.lovestudy.widget.ToolbarLayout;

public class ResourceBankActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Activity being bound; unbind() sets it to null, which is what makes a second unbind() fail.
   */
  public ResourceBankActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the same view.
   */
  public View emptyLayoutView;

  public View btnUpdateView;

  @UiThread
  public ResourceBankActivity_ViewBinding(final ResourceBankActivity target, View source) {
    // Base bindings run first, so the base class's fields are set before this class's own lookups.
    super(target, source);

    this.target = target;

    target.rvType1 = Utils.findRequiredViewAsType(source, R.id.rv_type1, "field 'rvType1'", RecyclerView.class);
    target.rvType2 = Utils.findRequiredViewAsType(source, R.id.rv_type2, "field 'rvType2'", RecyclerView.class);
    target.rvType3 = Utils.findRequiredViewAsType(source, R.id.rv_type3, "field 'rvType3'", RecyclerView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'baseToolbar'", ToolbarLayout.class);
    View view;
    // findRequiredView throws if the id is absent from source; the description string only names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout' and method 'onEmptylicked'");
    target.emptyLayout = Utils.castView(view, R.id.empty_layout, "field 'emptyLayout'", TextView.class);
    emptyLayoutView = view;
    // The debouncing listener keeps a burst of rapid taps from calling the handler repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmptylicked();
      }
    });
    target.rvsLayout = Utils.findRequiredViewAsType(source, R.id.rv_s_layout, "field 'rvsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onUpdateClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", ImageButton.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResourceBankActivity target = this.target;
    // Calling unbind() twice throws here instead of failing on the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvType1 = null;
    target.rvType2 = null;
    target.rvType3 = null;
    target.baseToolbar = null;
    target.emptyLayout = null;
    target.rvsLayout = null;
    target.btnUpdate = null;

    // Detaching the listener drops the view's reference to the listener, which holds the activity.
    emptyLayoutView.setOnClickListener(null);
    emptyLayoutView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;

    super.unbind();
  }
}
