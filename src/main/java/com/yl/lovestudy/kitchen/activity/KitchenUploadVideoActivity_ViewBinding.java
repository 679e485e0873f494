/*
 * Binds the video upload screen's list and text field to the activity fields after the base class
 * binds its own views. unbind clears both fields and then delegates to the base class.
 */
package com.yl.lovestudy.kitchen.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class KitchenUploadVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  public KitchenUploadVideoActivity target;

  @UiThread
  public KitchenUploadVideoActivity_ViewBinding(KitchenUploadVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
  }

  @Override
  public void unbind() {
    KitchenUploadVideoActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvImage = null;
    target.et_content = null;

    super.unbind();
  }
}
