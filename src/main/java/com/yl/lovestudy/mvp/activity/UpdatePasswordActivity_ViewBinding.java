/*
 * Connects the three password fields to the activity and routes submit taps to its handler. Each
 * lookup is required, so a missing or wrongly typed view fails when the binding is built. unbind
 * nulls the fields and detaches the button's listener, and then calls the base unbind. A second
 * call throws.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.ClearEditViewSingle;

public class UpdatePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  public UpdatePasswordActivity target;

  /**
   * The submit button has no field in the activity, so this reference is the only way unbind can
   * reach it.
   */
  public View viewBtnSubmit;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPassword, "field 'mEtOldPassword'", ClearEditViewSingle.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'mEtNewPassword'", ClearEditViewSingle.class);
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'mEtConfirmPassword'", ClearEditViewSingle.class);
    // Looked up only to attach the click handler, so the error text names the method and not a
    // field.
    View view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onBtnSubmitClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.mEtOldPassword = null;
    target.mEtNewPassword = null;
    target.mEtConfirmPassword = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    super.unbind();
  }
}
