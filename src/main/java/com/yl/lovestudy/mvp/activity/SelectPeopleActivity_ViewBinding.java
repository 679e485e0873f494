/*
 * Binds SelectPeopleActivity's view fields to their views in the layout and clears them again on
 * unbind. The constructor fills each field by id and type, and unbind sets those fields back to
 * null before handing off to the base binding.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.SideBar;

public class SelectPeopleActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SelectPeopleActivity target;

  @UiThread
  public SelectPeopleActivity_ViewBinding(SelectPeopleActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here, with the field
    // name in the message.
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", SearchView.class);
    target.personNum = Utils.findRequiredViewAsType(source, R.id.person_num, "field 'personNum'", TextView.class);
    target.allChoseTxt = Utils.findRequiredViewAsType(source, R.id.all_chose_txt, "field 'allChoseTxt'", TextView.class);
    target.allChose = Utils.findRequiredViewAsType(source, R.id.all_chose, "field 'allChose'", AppCompatCheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
  }

  @Override
  public void unbind() {
    SelectPeopleActivity target = this.target;
    // A second unbind fails instead of acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the target is released even if a later step throws.
    this.target = null;

    target.searchBtn = null;
    target.personNum = null;
    target.allChoseTxt = null;
    target.allChose = null;
    target.recyclerView = null;
    target.dialog = null;
    target.sideBar = null;

    // The base binding then clears the fields it bound in the constructor's super call.
    super.unbind();
  }
}
