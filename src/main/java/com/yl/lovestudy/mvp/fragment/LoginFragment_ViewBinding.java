/*
 * Connects LoginFragment's annotated fields and its sign-out click to views found in the given
 * root, and undoes that in unbind. The constructor assigns each view field and wires tv_loginOut
 * to onLoginOut; unbind nulls the same fields and removes the click listener, and may run only
 * once.
 */
package com.yl.lovestudy.mvp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.yl.lovestudy.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View tvLoginOutView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mTvSchoolName'", TextView.class);
    target.mTvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'mTvChildName'", TextView.class);
    target.iv_vipMyMark = Utils.findRequiredViewAsType(source, R.id.iv_vipMyMark, "field 'iv_vipMyMark'", ImageView.class);
    target.iv_vipMyCrown = Utils.findRequiredViewAsType(source, R.id.iv_vipMyCrown, "field 'iv_vipMyCrown'", ImageView.class);
    target.tv_expirationTime = Utils.findRequiredViewAsType(source, R.id.tv_expirationTime, "field 'tv_expirationTime'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", TvRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_loginOut, "method 'onLoginOut'");
    tvLoginOutView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvSchoolName = null;
    target.mTvChildName = null;
    target.iv_vipMyMark = null;
    target.iv_vipMyCrown = null;
    target.tv_expirationTime = null;
    target.rv = null;

    // Detaching the listener stops the view from keeping the fragment reachable through the click
    // callback.
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
  }
}
