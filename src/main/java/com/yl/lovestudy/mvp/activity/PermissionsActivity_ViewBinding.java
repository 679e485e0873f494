/*
 * Binds the permissions screen's agree label, disagree label and content text into a
 * PermissionsActivity, and sends taps on the two labels to its click handlers. The constructor
 * fills the activity's fields and attaches the listeners. unbind clears the fields, detaches the
 * listeners, then hands off to the base binding.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class PermissionsActivity_ViewBinding extends BaseActivity_ViewBinding {
    public PermissionsActivity target;
  /**
   * Kept only so that unbind can detach the click listener after the activity's field has been
   * nulled.
   */
  public View agreeView;
  public View disAgreeView;

  @UiThread
  public PermissionsActivity_ViewBinding(PermissionsActivity target, View source) {
    super(target, source);
    this.target = target;
    
    // findRequiredView throws if the id is absent from the layout, and puts this description into
    // the error message.
    View view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onTvAgreeClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    agreeView = view;
    // The debouncing listener filters out rapid repeat taps before onTvAgreeClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvAgreeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disAgree, "field 'tvDisAgree' and method 'onTvDisAgreeClicked'");
    target.tvDisAgree = Utils.castView(view, R.id.tv_disAgree, "field 'tvDisAgree'", TextView.class);
    disAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvDisAgreeClicked();
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PermissionsActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.tvAgree = null;
    target.tvDisAgree = null;
    target.tvContent = null;

    agreeView.setOnClickListener(null);
    agreeView = null;
    disAgreeView.setOnClickListener(null);
    disAgreeView = null;

    // The base binding is released last, after this class has cleared its own references.
    super.unbind();
  }
}
