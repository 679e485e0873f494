/*
 * Looks up AddHomeworkActivity's title and content input groups and its image grid by id after the
 * base binding runs, and sets them to null on unbind before the base binding clears its own.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.YLEditTextGroup;

public class AddHomeworkActivity_ViewBinding extends BaseActivity_ViewBinding {
  public AddHomeworkActivity target;

  @UiThread
  public AddHomeworkActivity_ViewBinding(AddHomeworkActivity target, View source) {
    // The base binding runs first, so its fields are set before this class's lookups; a missing id
    // throws from the lookup.
    super(target, source);

    this.target = target;

    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", com.yl.lovestudy.widget.YLEditTextGroup.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", com.yl.lovestudy.widget.YLEditTextGroup.class);
    target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'mRvImages'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddHomeworkActivity target = this.target;
    // Guards against a second unbind: target is cleared before the fields, so a repeat call fails
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTitle = null;
    target.mEtContent = null;
    target.mRvImages = null;

    super.unbind();
  }
}
