/*
 * Wires ReportActivity's reason list, reason text and submit button to the layout, and routes
 * clicks on btn_submit to onBtnSubmitClicked. The submit view is kept in submitView so unbind can
 * remove its click listener. On unbind, the activity's fields are cleared first, then the listener
 * is removed, and then the base bindings are released.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class ReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ReportActivity target;

  /**
   * Holds the submit button so unbind can detach its click listener even after the activity's
   * mBtnSubmit field has been nulled.
   */
  public View submitView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRvReportReason = Utils.findRequiredViewAsType(source, R.id.report_reason_rv, "field 'mRvReportReason'", RecyclerView.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.report_reason_et, "field 'mEtReason'", EditText.class);
    // One lookup serves both the mBtnSubmit field and the click method; the description names both
    // so a lookup failure points at either.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onBtnSubmitClicked'");
    // castView throws if btn_submit is not a Button.
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    submitView = view;
    // ButterKnife's debouncing listener ignores a second click that follows immediately, so a
    // double tap does not call onBtnSubmitClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvReportReason = null;
    target.mEtReason = null;
    target.mBtnSubmit = null;

    // Detaching the listener drops the view's reference to the listener that calls into the
    // activity.
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
