/*
 * Binds the student list's RecyclerView after the base class binds its own views. unbind clears
 * the field and then delegates to the base class. A second unbind throws, because target is
 * already null.
 */
package com.yl.lovestudy.kitchen.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class SelectKitchenStudentActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SelectKitchenStudentActivity target;

  @UiThread
  public SelectKitchenStudentActivity_ViewBinding(SelectKitchenStudentActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectKitchenStudentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;

    super.unbind();
  }
}
