/*
 * Binds AddFriendActivity's phone field and adds a debounced listener on the search button that
 * calls onSearchBtnClicked, on top of the base activity's bindings. unbind clears both and then
 * hands over to the base binding.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.ClearEditViewSingle;

public class AddFriendActivity_ViewBinding extends BaseActivity_ViewBinding {
  public AddFriendActivity target;

  /**
   * Kept only so unbind can detach the search button's listener, because the activity has no field
   * for that button.
   */
  public View btnSearchView;

  @UiThread
  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditViewSingle.class);

    View view;
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onSearchBtnClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;

    // Detaching the listener removes the anonymous listener's reference to the activity before the
    // view reference is released.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    super.unbind();
  }
}
