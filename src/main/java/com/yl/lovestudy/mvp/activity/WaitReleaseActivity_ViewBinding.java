/*
 * Wires WaitReleaseActivity's views after the base binding has run, finding the title bar, title
 * text and popup background and storing them in the activity's fields. Clicks on the title and
 * background go through debouncing listeners to onTvTitleClicked and onPopBgClicked. The two
 * clickable views are kept here so unbind can detach their listeners; unbind clears the activity
 * fields, then the base bindings, and throws if called a second time.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseListActivity_ViewBinding;

public class WaitReleaseActivity_ViewBinding extends BaseListActivity_ViewBinding {
  public WaitReleaseActivity target;

  public View titleView;
  public View popBgView;

  @UiThread
  public WaitReleaseActivity_ViewBinding(WaitReleaseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    View view;
    // The description names both the field and the click method, and appears in the error thrown
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onTvTitleClicked'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTitleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_bg, "field 'mPopBg' and method 'onPopBgClicked'");
    target.mPopBg = view;
    popBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPopBgClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing the target first makes any second call fail at the null check.
    WaitReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mTvTitle = null;
    target.mPopBg = null;

    titleView.setOnClickListener(null);
    titleView = null;
    popBgView.setOnClickListener(null);
    popBgView = null;

    super.unbind();
  }
}
