/*
 * Connects ForgetPassWordActivity's layout to its fields and click handlers when constructed, and
 * undoes that in unbind. The constructor looks up each required view in the source layout, casts
 * it to its widget type and stores it on the target. It keeps each clickable view in a field here
 * so unbind can detach its listener. unbind may run only once.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.ClearEditViewSingle;

/**
 * Butter Knife binding for ForgetPassWordActivity: the teacher/parent boxes, phone and code
 * fields, the code and submit buttons.
 */
public class ForgetPassWordActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ForgetPassWordActivity target;

  public View teacherView;

  public View parentView;

  public View getCodeView;

  public View submitView;

  @UiThread
  public ForgetPassWordActivity_ViewBinding(final ForgetPassWordActivity target, View source) {
    // The base binding binds its own views from the same source before this class binds the
    // screen-specific ones.
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is missing from the layout; the string names the field and
    // method in that error message.
    View view = Utils.findRequiredView(source, R.id.cb_teacher, "field 'mCbTeacher' and method 'onTeacherClick'");
    target.mCbTeacher = Utils.castView(view, R.id.cb_teacher, "field 'mCbTeacher'", CheckBox.class);
    teacherView = view;
    // The debouncing listener drops clicks that come too soon after one it has already handled, so
    // a fast double tap calls onTeacherClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeacherClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_parent, "field 'mCbParent' and method 'onParentClick'");
    target.mCbParent = Utils.castView(view, R.id.cb_parent, "field 'mCbParent'", CheckBox.class);
    parentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onParentClick();
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditViewSingle.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", ClearEditViewSingle.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onBtnGetCodeClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnGetCodeClicked();
      }
    });
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    // The submit button gets no field on the activity, only a click handler, so its view is kept
    // here just to allow detaching the listener.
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
    ForgetPassWordActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbTeacher = null;
    target.mCbParent = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.btnGetCode = null;
    target.mIvBg = null;

    // Each listener is an anonymous class holding the activity, so detaching them stops the views
    // from referring to it.
    teacherView.setOnClickListener(null);
    teacherView = null;
    parentView.setOnClickListener(null);
    parentView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // The base class unbinds last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
