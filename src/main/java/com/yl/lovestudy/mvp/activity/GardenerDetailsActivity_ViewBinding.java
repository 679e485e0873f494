/*
 * Looks up the avatar image, the avatar row and the details text of GardenerDetailsActivity after
 * the base binding runs, and nulls them on unbind before the base is unbound. The activity's
 * initData reads these fields, so binding must finish before initData is called.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.RatioImageView;

public class GardenerDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  public GardenerDetailsActivity target;

  @UiThread
  public GardenerDetailsActivity_ViewBinding(GardenerDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required and typed: a missing id or a wrong view class fails with the quoted
    // field name.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RatioImageView.class);
    target.mLlAvatar = Utils.findRequiredViewAsType(source, R.id.ll_avatar, "field 'mLlAvatar'", LinearLayout.class);
    target.mTvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'mTvDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    GardenerDetailsActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mLlAvatar = null;
    target.mTvDetails = null;

    super.unbind();
  }
}
