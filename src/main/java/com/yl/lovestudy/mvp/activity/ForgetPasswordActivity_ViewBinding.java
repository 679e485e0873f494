/*
 * Assigns the phone and code inputs, the get-code button and the background image to
 * ForgetPasswordActivity. It also routes taps on the get-code and submit buttons to the activity's
 * handlers. The submit button has no field; its view is kept here only so unbind can detach its
 * listener. unbind nulls the fields, removes both listeners and drops the view references before
 * the base binding unbinds.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.ClearEditViewSingle;

public class ForgetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ForgetPasswordActivity target;

  public View getCodeView;

  public View submitView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditViewSingle.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", ClearEditViewSingle.class);
    // One lookup serves both the field and the click handler; castView then checks the view's
    // type.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onBtnGetCodeClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
    getCodeView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a rapid double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnGetCodeClicked();
      }
    });
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    // The submit button is looked up only to attach its handler.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onBtnSubmitClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mBtnGetCode = null;
    target.mIvBg = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, alive after unbind.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
