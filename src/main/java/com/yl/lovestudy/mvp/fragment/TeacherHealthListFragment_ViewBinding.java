/*
 * Binds the rv RecyclerView of a TeacherHealthListFragment by id when constructed and clears that
 * field on unbind. A missing id or a view that is not a RecyclerView makes the constructor throw,
 * and a second unbind throws IllegalStateException.
 */
package com.yl.lovestudy.mvp.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;

public class TeacherHealthListFragment_ViewBinding implements Unbinder {
  public TeacherHealthListFragment target;

  @UiThread
  public TeacherHealthListFragment_ViewBinding(TeacherHealthListFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherHealthListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
