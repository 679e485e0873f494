/*
 * Binds SearchActivity's views in the ButterKnife style. The constructor finds four required views
 * in the source view and assigns them to the activity's fields; unbind nulls them, and a second
 * unbind throws IllegalStateException. No click listeners are bound here, because the activity
 * sets its item clicks itself.
 */
package com.yl.lovestudy.meeting.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.yl.lovestudy.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view has a different
    // type.
    target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mSearchRecyclerView'", RecyclerView.class);
    target.mEt = Utils.findRequiredViewAsType(source, R.id.et, "field 'mEt'", EditText.class);
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    target.rv_selectPeople = Utils.findRequiredViewAsType(source, R.id.rv_selectPeople, "field 'rv_selectPeople'", TvRecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so any later unbind call fails the check above.
    this.target = null;

    target.mSearchRecyclerView = null;
    target.mEt = null;
    target.rv_all = null;
    target.rv_selectPeople = null;
  }
}
