/*
 * Fills SingleSearchActivity's three view fields from their layout ids and clears them again on
 * unbind. The one-argument constructor looks the views up under the window's decor view.
 */
package com.yl.lovestudy.meeting.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;

public class SingleSearchActivity_ViewBinding implements Unbinder {
  private SingleSearchActivity target;

  public SingleSearchActivity_ViewBinding(SingleSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleSearchActivity_ViewBinding(SingleSearchActivity target, View source) {
    this.target = target;

    // A required lookup fails at once if the layout lacks the id or holds another view type.
    target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mSearchRecyclerView'", RecyclerView.class);
    target.mEt = Utils.findRequiredViewAsType(source, R.id.et, "field 'mEt'", EditText.class);
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SingleSearchActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchRecyclerView = null;
    target.mEt = null;
    target.rv_all = null;
  }
}
