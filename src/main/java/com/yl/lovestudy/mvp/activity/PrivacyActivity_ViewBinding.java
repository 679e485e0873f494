/*
 * Binds PrivacyActivity's root layout, content text and two buttons, and forwards taps on the
 * agree and decline buttons to the activity's handlers. unbind nulls the four fields and detaches
 * both listeners, and it throws if called a second time.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  private View agreeClick;
  private View disAgreeClick;

  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    // The root and content views are plain field bindings with no listener, so they need no
    // private field for unbind.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'",
            ConstraintLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'",
            TextView.class);

    View view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onTvAgreeClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    agreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAgreeClicked();
      }
    });

    // Every decline tap reaches onTvDisAgreeClicked, which keeps its own step counter to decide
    // between relabeling and exiting.
    view = Utils.findRequiredView(source, R.id.tv_disAgree, "field 'tvDisAgree' and method 'onTvDisAgreeClicked'");
    target.tvDisAgree = Utils.castView(view, R.id.tv_disAgree, "field 'tvDisAgree'", TextView.class);
    disAgreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDisAgreeClicked();
      }
    });
  }

  /**
   * The target is cleared first so a repeated call fails, then the fields are nulled and the
   * listeners, which hold the activity, are removed.
   */
  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvContent = null;
    target.tvAgree = null;
    target.tvDisAgree = null;

    agreeClick.setOnClickListener(null);
    agreeClick = null;
    disAgreeClick.setOnClickListener(null);
    disAgreeClick = null;
  }
}
