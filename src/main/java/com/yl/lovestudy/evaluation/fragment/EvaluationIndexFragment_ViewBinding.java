/*
 * Binds the fragment's two RecyclerView fields to the views with ids rv and rv_item under the
 * given root, and unbind sets both fields back to null.
 */
package com.yl.lovestudy.evaluation.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;

public class EvaluationIndexFragment_ViewBinding implements Unbinder {
  private EvaluationIndexFragment target;

  public EvaluationIndexFragment_ViewBinding(EvaluationIndexFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or has another type, and the string
    // names the field in that error.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EvaluationIndexFragment target = this.target;
    // Because target is cleared on the first call, any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.rvItem = null;
  }
}
