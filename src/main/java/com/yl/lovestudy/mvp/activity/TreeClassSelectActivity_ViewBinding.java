/*
 * Connects the class select screen's list view to the activity's field. unbind nulls the field and
 * then lets the base binding release its own views. A second unbind throws, because target is
 * cleared on the first call.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class TreeClassSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TreeClassSelectActivity target;

  @UiThread
  public TreeClassSelectActivity_ViewBinding(TreeClassSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup, so a layout without this list id fails when the binding is built.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    TreeClassSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    super.unbind();
  }
}
