/*
 * Binds the list fragment's mRecyclerView field to the TvRecyclerView with id rv_content in the
 * given root view when constructed, and sets it back to null on unbind.
 */
package com.yl.lovestudy.base.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.yl.lovestudy.R;

public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    // The lookup fails at once when the layout has no rv_content view or that view is not a
    // TvRecyclerView, so the fragment never runs with this field unset.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", TvRecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseListFragment target = this.target;
    // The first unbind sets target to null, so any second unbind of the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
