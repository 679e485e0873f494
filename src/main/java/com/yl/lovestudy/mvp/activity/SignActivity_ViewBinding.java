/*
 * Connects SignActivity's view fields to the views in its layout and routes view clicks to its
 * handler methods, using ButterKnife's runtime helpers. The constructor looks up every required
 * view, so a layout missing any of these ids fails at bind time instead of later. Each clicked
 * view gets a DebouncingOnClickListener, which drops a second click arriving before the first has
 * been handled, and is also kept in a field. unbind must run once after binding: it clears the
 * activity's fields and the stored views' listeners, then lets the base class clear its own.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.RatioImageView;
import com.yl.lovestudy.widget.calendar.view.MonthPager;

public class SignActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held from construction until unbind; null marks the bindings as cleared, and a second unbind
   * throws.
   */
  public SignActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener; only views with a click
   * handler get such a field.
   */
  public View view2131362767;

  public View view2131362768;

  public View view2131362729;

  public View view2131364049;

  public View view2131364052;

  public View view2131362750;

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    // The base binding runs first and handles the views declared by the base activity.
    super(target, source);

    this.target = target;

    View view;
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.monthPager, "field 'mCalendarView'", MonthPager.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'mTvSignIn'", TextView.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast, so one lookup serves both; the quoted text names the field and method in the error
    // raised if the view is missing or of another type.
    view = Utils.findRequiredView(source, R.id.iv_signIn, "field 'mIvSignIn' and method 'onMIvSignInClicked'");
    target.mIvSignIn = Utils.castView(view, R.id.iv_signIn, "field 'mIvSignIn'", RatioImageView.class);
    view2131362767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvSignInClicked();
      }
    });
    target.mTvSignOut = Utils.findRequiredViewAsType(source, R.id.tv_sign_out, "field 'mTvSignOut'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_signOut, "field 'mIvSignOut' and method 'onMIvSignOutClicked'");
    target.mIvSignOut = Utils.castView(view, R.id.iv_signOut, "field 'mIvSignOut'", RatioImageView.class);
    view2131362768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvSignOutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onMIvNextClicked'");
    target.mIvNext = Utils.castView(view, R.id.iv_next, "field 'mIvNext'", ImageView.class);
    view2131362729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvNextClicked();
      }
    });
    target.mLLSignIn = Utils.findRequiredViewAsType(source, R.id.ll_signIn, "field 'mLLSignIn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_signIn_btn, "field 'mTvSignInBtn' and method 'onSignInDescClicked'");
    target.mTvSignInBtn = Utils.castView(view, R.id.tv_signIn_btn, "field 'mTvSignInBtn'", TextView.class);
    view2131364049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInDescClicked();
      }
    });
    target.mTvSignInDesc = Utils.findRequiredViewAsType(source, R.id.tv_signIn_desc, "field 'mTvSignInDesc'", TextView.class);
    target.mLLSignOut = Utils.findRequiredViewAsType(source, R.id.ll_signOut, "field 'mLLSignOut'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_signOut_btn, "field 'mTvSignOutBtn' and method 'onSignOutDescClicked'");
    target.mTvSignOutBtn = Utils.castView(view, R.id.tv_signOut_btn, "field 'mTvSignOutBtn'", TextView.class);
    view2131364052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignOutDescClicked();
      }
    });
    target.mTvSignOutDesc = Utils.findRequiredViewAsType(source, R.id.tv_signOut_desc, "field 'mTvSignOutDesc'", TextView.class);
    // The previous-month arrow has a click handler but no field in the activity, so it is only
    // stored here for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_pro, "method 'onMIvProClicked'");
    view2131362750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvProClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // Blocks a second unbind, which would otherwise call setOnClickListener on views already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so it keeps no references to views after unbind.
    target.mCalendarView = null;
    target.mTvTime = null;
    target.mTvSignIn = null;
    target.mIvSignIn = null;
    target.mTvSignOut = null;
    target.mIvSignOut = null;
    target.mIvNext = null;
    target.mLLSignIn = null;
    target.mTvSignInBtn = null;
    target.mTvSignInDesc = null;
    target.mLLSignOut = null;
    target.mTvSignOutBtn = null;
    target.mTvSignOutDesc = null;

    // Clearing each listener drops the anonymous listener, which holds a reference to the
    // activity.
    view2131362767.setOnClickListener(null);
    view2131362767 = null;
    view2131362768.setOnClickListener(null);
    view2131362768 = null;
    view2131362729.setOnClickListener(null);
    view2131362729 = null;
    view2131364049.setOnClickListener(null);
    view2131364049 = null;
    view2131364052.setOnClickListener(null);
    view2131364052 = null;
    view2131362750.setOnClickListener(null);
    view2131362750 = null;

    // The base bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}
