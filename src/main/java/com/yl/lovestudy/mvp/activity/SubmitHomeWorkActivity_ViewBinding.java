/*
 * Binds SubmitHomeWorkActivity's content editor, image grid and title view by id at construction,
 * and on unbind sets them back to null and then unbinds the parent binding.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.YLEditTextGroup;

public class SubmitHomeWorkActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; it is null after unbind, so calling unbind twice throws
   * IllegalStateException.
   */
  public SubmitHomeWorkActivity activity;

  @UiThread public SubmitHomeWorkActivity_ViewBinding(SubmitHomeWorkActivity target, View source) {
    // The base binding runs first, so its views are bound before these fields.
    super(target, source);

    this.activity = target;

    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", YLEditTextGroup.class);
    target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImages'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override public void unbind() {
    SubmitHomeWorkActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mEtContent = null;
    target.mRvImages = null;
    target.tvTitle = null;

    super.unbind();
  }
}
