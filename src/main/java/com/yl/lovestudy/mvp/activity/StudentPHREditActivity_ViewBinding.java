/*
 * Fills the form fields of StudentPHREditActivity from its layout and installs forwarding click
 * listeners on the time and name fields. It keeps those two views so unbind can detach them.
 * unbind clears every assigned field, removes the listeners and then releases the base bindings.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.yl.lovestudy.widget.YLTextViewGroup;

/**
 * Binds the form fields and sends etg_ctime and tvg_name clicks to onViewClicked.
 */
public class StudentPHREditActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind, so a null value means this binding was already released.
   */
  public StudentPHREditActivity target;

  /**
   * Kept only so unbind can remove the listener installed on this view.
   */
  public View etgCtimeView;

  public View tvgNameView;

  @UiThread
  public StudentPHREditActivity_ViewBinding(StudentPHREditActivity target, View source) {
    // Base bindings are set up before this class's own.
    super(target, source);

    this.target = target;

    // Throws if the view is missing or is not a YLEditTextGroup; the quoted text names the field
    // in that message.
    target.etgStature = Utils.findRequiredViewAsType(source, R.id.etg_stature, "field 'etgStature'", YLEditTextGroup.class);
    target.etgTemperature = Utils.findRequiredViewAsType(source, R.id.etg_temperature, "field 'etgTemperature'", YLEditTextGroup.class);
    target.etgWeight = Utils.findRequiredViewAsType(source, R.id.etg_weight, "field 'etgWeight'", YLEditTextGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.etg_ctime, "field 'etgCtime' and method 'onViewClicked'");
    target.etgCtime = Utils.castView(view, R.id.etg_ctime, "field 'etgCtime'", YLTextViewGroup.class);
    etgCtimeView = view;
    // Forwards the click to onViewClicked, where the view id chooses which picker opens; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvg_name, "field 'tvgName' and method 'onViewClicked'");
    target.tvgName = Utils.castView(view, R.id.tvg_name, "field 'tvgName'", YLTextViewGroup.class);
    tvgNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentPHREditActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etgStature = null;
    target.etgTemperature = null;
    target.etgWeight = null;
    target.etgCtime = null;
    target.tvgName = null;

    // The listeners are removed after the target fields are cleared, so the views no longer call
    // into the activity.
    etgCtimeView.setOnClickListener(null);
    etgCtimeView = null;
    tvgNameView.setOnClickListener(null);
    tvgNameView = null;

    super.unbind();
  }
}
