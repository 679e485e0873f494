/*
 * Binds the detail screen's answer container and empty view by id in the constructor, and nulls
 * both in unbind before the base class clears its own bindings.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.EmptyView;

public class TeacherEvaluateDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TeacherEvaluateDetailActivity target;

  @UiThread
  public TeacherEvaluateDetailActivity_ViewBinding(TeacherEvaluateDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if the id is missing or the view has the wrong type.
    target.mLLContainer = Utils.findRequiredViewAsType(source, R.id.ll_answers, "field 'mLLContainer'", LinearLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    TeacherEvaluateDetailActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLContainer = null;
    target.mEmptyView = null;

    super.unbind();
  }
}
