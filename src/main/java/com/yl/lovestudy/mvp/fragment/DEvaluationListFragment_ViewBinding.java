/*
 * Binds the norm item RecyclerView of the evaluation list fragment, after the base list binding
 * has bound the views it owns, and clears it again on unbind.
 */
package com.yl.lovestudy.mvp.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseListFragment_ViewBinding;

public class DEvaluationListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  public DEvaluationListFragment target;

  @UiThread
  public DEvaluationListFragment_ViewBinding(DEvaluationListFragment target, View source) {
    // The base binding runs first, so the shared list views are bound before this class adds its
    // own field.
    super(target, source);

    this.target = target;

    // A missing view with this id fails here with an error that names the field, not later with a
    // null view.
    target.mRvNormalItem = Utils.findRequiredViewAsType(source, R.id.rv_normal_item, "field 'mRvNormalItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DEvaluationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a second unbind call throws instead of clearing
    // the views twice.
    this.target = null;

    target.mRvNormalItem = null;

    super.unbind();
  }
}
