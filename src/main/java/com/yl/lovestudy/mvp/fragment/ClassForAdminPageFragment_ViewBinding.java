/*
 * Binds ClassForAdminPageFragment's menu RecyclerView after the base list bindings. unbind clears
 * it before calling the base unbind, and a second unbind throws IllegalStateException because
 * target is nulled on the first call.
 */
package com.yl.lovestudy.mvp.fragment;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseListFragment_ViewBinding;

public class ClassForAdminPageFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private ClassForAdminPageFragment target;

  @UiThread
  public ClassForAdminPageFragment_ViewBinding(ClassForAdminPageFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mRvNode = Utils.findRequiredViewAsType(source, R.id.rv_node, "field 'mRvNode'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassForAdminPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNode = null;

    super.unbind();
  }
}
