/*
 * Connects the plan detail screen's text views, container and empty view to the activity, and
 * routes taps on the empty view to its retry handler. Every lookup is required, so a layout
 * missing any of these ids fails when the binding is built. unbind nulls each field, detaches the
 * listener, and then lets the base binding release its own views. It throws if called a second
 * time.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class TeachingPlanDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TeachingPlanDetailActivity target;

  /**
   * Holds the empty view separately so its listener can be removed after the activity's field is
   * nulled.
   */
  public View viewEmpty;

  @UiThread
  public TeachingPlanDetailActivity_ViewBinding(final TeachingPlanDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tvCreate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // This container id is taken from the web library's resource class, while the other ids come
    // from the app's resource class.
    target.container = Utils.findRequiredViewAsType(source, com.just.agentweb.R.id.container, "field 'container'", FrameLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // A single lookup feeds both the mLlEmpty field and the click handler, so the error text names
    // both.
    View view = Utils.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty' and method 'onEmptyViewClicked'");
    target.mLlEmpty = Utils.castView(view, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmptyViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeachingPlanDetailActivity target = this.target;
    // Clearing target first makes any later unbind throw here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPlan = null;
    target.tvCreate = null;
    target.tvContent = null;
    target.container = null;
    target.tvTime = null;
    target.mLlEmpty = null;

    // The saved view is used because target.mLlEmpty was already set to null above.
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;

    super.unbind();
  }
}
