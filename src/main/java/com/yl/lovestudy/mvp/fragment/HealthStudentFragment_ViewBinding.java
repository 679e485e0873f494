/*
 * Binds the single RecyclerView of the health list fragment and clears it on unbind, with no base
 * binding to call.
 */
package com.yl.lovestudy.mvp.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;

public class HealthStudentFragment_ViewBinding implements Unbinder {
  public HealthStudentFragment target;

  @UiThread
  public HealthStudentFragment_ViewBinding(HealthStudentFragment target, View source) {
    this.target = target;

    // A missing view with this id fails at bind time with a message that names the field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthStudentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call throw instead of running again.
    this.target = null;

    target.rv = null;
  }
}
