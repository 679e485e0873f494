/*
 * Binds SelectStudentActivity2's one view field, the LinearLayout that receives the student tree,
 * and clears it again on unbind.
 */
package com.yl.lovestudy.mvp.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class SelectStudentActivity2_ViewBinding extends BaseActivity_ViewBinding {
  private SelectStudentActivity2 target;

  @UiThread
  public SelectStudentActivity2_ViewBinding(SelectStudentActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectStudentActivity2_ViewBinding(SelectStudentActivity2 target, View source) {
    super(target, source);

    this.target = target;

    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectStudentActivity2 target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the field before the base binding releases its part.
    target.mLlRoot = null;

    super.unbind();
  }
}
