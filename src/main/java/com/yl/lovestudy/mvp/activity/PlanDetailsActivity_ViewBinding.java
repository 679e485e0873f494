/*
 * Binds the plan-summary RecyclerView and the add button of PlanDetailsActivity on top of the
 * web-view base binding, sending add-button taps to onAddPlanSummaryClicked. unbind clears the
 * view field and the listener before it releases the base binding.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseWebViewActivity_ViewBinding;

public class PlanDetailsActivity_ViewBinding extends BaseWebViewActivity_ViewBinding {
    public PlanDetailsActivity target;
  /**
   * The button is bound only for its click method, so this reference exists just so unbind can
   * remove the listener.
   */
  public View addPlanSummaryView;

  @UiThread
  public PlanDetailsActivity_ViewBinding(PlanDetailsActivity target, View source) {
    super(target, source);
    this.target = target;
    
    target.mRvPlanSummary = Utils.findRequiredViewAsType(source, R.id.mRvPlanSummary, "field 'mRvPlanSummary'", RecyclerView.class);
    // No field receives this view, so it is looked up as a plain View.
    View view = Utils.findRequiredView(source, R.id.mFabAdd, "method 'onAddPlanSummaryClicked'");
    addPlanSummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddPlanSummaryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlanDetailsActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.mRvPlanSummary = null;

    addPlanSummaryView.setOnClickListener(null);
    addPlanSummaryView = null;

    // The base binding is released only after this class has cleared its own references.
    super.unbind();
  }
}
