/*
 * Binds the GeneralVideo player view onto FullPlayActivity after the base binding, and nulls it on
 * unbind before the base unbinds. findRequiredViewAsType throws if the layout lacks a view with
 * that id and type, and a second unbind throws because target is already cleared.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.gvideoplayer.GeneralVideo;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class FullPlayActivity_ViewBinding extends BaseActivity_ViewBinding {
  public FullPlayActivity target;

  @UiThread
  public FullPlayActivity_ViewBinding(FullPlayActivity target, View source) {
    super(target, source);

    this.target = target;

    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'gsyVideoPlayer'", GeneralVideo.class);
  }

  @Override
  public void unbind() {
    FullPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gsyVideoPlayer = null;

    super.unbind();
  }
}
