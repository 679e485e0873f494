/*
 * Binds the horizontal course list onto FootballActivity on top of the list-activity base binding,
 * and clears it on unbind before the base unbinds. A repeated unbind throws because target has
 * already been cleared.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseListActivity_ViewBinding;

public class FootballActivity_ViewBinding extends BaseListActivity_ViewBinding {
  public FootballActivity target;

  @UiThread
  public FootballActivity_ViewBinding(FootballActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTypeRv = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mTypeRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FootballActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeRv = null;

    super.unbind();
  }
}
