/*
 * Looks up VipItemActivity's list and empty view by id, by default under the window's decor view,
 * and stores them in its fields. Either lookup fails with the field's name if its view is missing
 * or of the wrong type. unbind nulls both fields and throws if called a second time.
 */
package com.yl.lovestudy.zd.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.widget.EmptyView;

public class VipItemActivity_ViewBinding implements Unbinder {
  private VipItemActivity target;

  public VipItemActivity_ViewBinding(VipItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipItemActivity_ViewBinding(VipItemActivity target, View source) {
    this.target = target;

    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    VipItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
    target.emptyView = null;
  }
}
