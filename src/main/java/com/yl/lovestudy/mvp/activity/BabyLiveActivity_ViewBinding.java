/*
 * Fills BabyLiveActivity's refresh layout, recycler view and root layout by looking up their ids
 * under a root view, and clears them on unbind. The one-argument constructor uses the window's
 * decor view as that root. Each lookup fails when the id is missing or the view has another type.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yl.lovestudy.R;

public class BabyLiveActivity_ViewBinding implements Unbinder {
  private BabyLiveActivity target;

  public BabyLiveActivity_ViewBinding(BabyLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BabyLiveActivity_ViewBinding(BabyLiveActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", TvRecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BabyLiveActivity target = this.target;
    // target is nulled next, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.llRoot = null;
  }
}
