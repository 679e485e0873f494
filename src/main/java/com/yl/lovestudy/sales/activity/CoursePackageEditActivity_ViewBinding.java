/*
 * Connects CoursePackageEditActivity's four annotated fields to views in its layout, and is used
 * to clear them again. The constructor looks up each view by id with a type check and assigns it.
 * unbind nulls the fields and the target before deferring to the base binding, and refuses to run
 * twice.
 */
package com.yl.lovestudy.sales.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.yl.lovestudy.widget.YLTextViewGroup;

public class CoursePackageEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CoursePackageEditActivity target;

  @UiThread
  public CoursePackageEditActivity_ViewBinding(
      CoursePackageEditActivity target, View view) {
    super(target, view);
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout without
    // these views fails during binding.
    target.tvgName = Utils.findRequiredViewAsType(view, R.id.tvgName, "field 'tvgName'", YLEditTextGroup.class);
    target.tvgSelectCourseList = Utils.findRequiredViewAsType(view, R.id.tvgSelectCourseList, "field 'tvgSelectCourseList'", YLTextViewGroup.class);
    target.etContent = Utils.findRequiredViewAsType(view, R.id.etContent, "field 'etContent'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    CoursePackageEditActivity target = this.target;
    // The target is cleared on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvgName = null;
    target.tvgSelectCourseList = null;
    target.etContent = null;
    target.btnSubmit = null;

    super.unbind();
  }
}
