/*
 * Binds the eight views WebViewAnswerActivity declares, after the base web-view binding has bound
 * its own. Each lookup is required and typed, so a missing id or a view of the wrong class fails
 * at bind time with the field name in the message. unbind clears the same fields, then calls the
 * base unbind, and throws IllegalStateException if the bindings were already cleared.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseWebViewActivity_ViewBinding;

public class WebViewAnswerActivity_ViewBinding extends BaseWebViewActivity_ViewBinding {
  public WebViewAnswerActivity target;

  @UiThread
  public WebViewAnswerActivity_ViewBinding(WebViewAnswerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", FrameLayout.class);
    target.mLlLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'mLlLike'", LinearLayout.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    target.mTvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'mTvLikeCount'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // ll_float_btn is bound as an ImageView, while WebViewWithCommentActivity binds a floatbtn id
    // as a TextView from the same layout.
    target.mFloatBtn = Utils.findRequiredViewAsType(source, R.id.ll_float_btn, "field 'mFloatBtn'", ImageView.class);
    target.mLLBelow = Utils.findRequiredViewAsType(source, R.id.ll_component_below, "field 'mLLBelow'", LinearLayout.class);
    target.mLLCommentArea = Utils.findRequiredViewAsType(source, R.id.ll_comment_area, "field 'mLLCommentArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebViewAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind fail at the check above.
    this.target = null;

    target.mLlRoot = null;
    target.mLlLike = null;
    target.mIvLike = null;
    target.mTvLikeCount = null;
    target.mTvTitle = null;
    target.mFloatBtn = null;
    target.mLLBelow = null;
    target.mLLCommentArea = null;

    super.unbind();
  }
}
