/*
 * Binds the quiz screen's title, background image, content text and answer list onto
 * FunAnswerActivity after the base binding. Each lookup throws if the id is missing or the view
 * has the wrong type. unbind nulls those four fields and then unbinds the base.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class FunAnswerActivity_ViewBinding extends BaseActivity_ViewBinding {
  public FunAnswerActivity target;

  @UiThread
  public FunAnswerActivity_ViewBinding(FunAnswerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvNewTitle = Utils.findRequiredViewAsType(source, R.id.tv_new_title, "field 'mTvNewTitle'", TextView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mTVContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTVContent'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FunAnswerActivity target = this.target;
    // target is cleared on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNewTitle = null;
    target.mIvBg = null;
    target.mTVContent = null;
    target.mRv = null;

    super.unbind();
  }
}
