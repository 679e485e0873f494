/*
 * Looks up the RecyclerView rv for MusicListActivity when binding and sets it to null in unbind;
 * the lookup is required, so binding fails if the layout has no rv.
 */
package com.yl.lovestudy.growth.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class MusicListActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MusicListActivity target;

  @UiThread
  public MusicListActivity_ViewBinding(MusicListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MusicListActivity target = this.target;
    // Calling unbind a second time throws; the base class's bindings are cleared after rv.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    super.unbind();
  }
}
