/*
 * Binds SearchSchoolActivity's autocomplete field after the base list bindings, and unbind()
 * clears it before the base ones.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseListActivity_ViewBinding;
import com.yl.lovestudy.widget.autotextview.KMPAutoComplTextView;

public class SearchSchoolActivity_ViewBinding extends BaseListActivity_ViewBinding {
  public SearchSchoolActivity activity;

  @UiThread
  public SearchSchoolActivity_ViewBinding(SearchSchoolActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // Throws if R.id.mAutoTextView is missing or is not a KMPAutoComplTextView.
    activity.mAutoTextView = Utils.findRequiredViewAsType(source, R.id.mAutoTextView, "field 'mAutoTextView'", KMPAutoComplTextView.class);
  }

  @Override
  public void unbind() {
    SearchSchoolActivity activity = this.activity;
    // A second unbind() throws here because activity was nulled by the first call.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mAutoTextView = null;

    super.unbind();
  }
}
