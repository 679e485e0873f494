/*
 * Binds ResetPassWordActivity's two password fields and its background image to the layout, and
 * routes clicks on btn_submit to onBtnSubmitClicked. On unbind it clears those fields, removes the
 * click listener and then releases the base bindings.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.ClearEditViewSingle;

public class ResetPassWordActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ResetPassWordActivity target;

  public View submitView;

  @UiThread
  public ResetPassWordActivity_ViewBinding(ResetPassWordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its view is missing or has the wrong type, so a layout without one of
    // these ids fails at bind time.
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", ClearEditViewSingle.class);
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'", ClearEditViewSingle.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    // The submit button is only looked up for its click method; the activity has no field for it,
    // so the view is kept only in submitView.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onBtnSubmitClicked'");
    submitView = view;
    // The debouncing listener ignores an immediate second click, so one double tap does not start
    // two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind call throws at the check above.
    this.target = null;

    target.mEtNewPassword = null;
    target.mEtConfirmPassword = null;
    target.mIvBg = null;

    // Removing the listener drops the reference from the button to this binding's listener, and so
    // to the activity.
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
