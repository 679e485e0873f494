/*
 * Binds the parent fragment's avatar, name and class views after the base list bindings that the
 * super constructor sets up. unbind clears these three fields first and then calls super.unbind,
 * so the base list bindings are released too.
 */
package com.yl.lovestudy.kitchen.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.R;
import com.yl.lovestudy.base.fragment.BaseListFragment_ViewBinding;

public class KitchenEstimateParentFragment_ViewBinding extends BaseListFragment_ViewBinding {
  public KitchenEstimateParentFragment target;

  @UiThread
  public KitchenEstimateParentFragment_ViewBinding(KitchenEstimateParentFragment target,
      View source) {
    // Must run before the lookups below so the inherited list views are bound as well.
    super(target, source);

    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", HeadImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, com.netease.nim.yl.R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_className = Utils.findRequiredViewAsType(source, com.netease.nim.yl.R.id.tv_className, "field 'tv_className'", TextView.class);
  }

  @Override
  public void unbind() {
    KitchenEstimateParentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a repeated unbind throw here, before it can reach super.unbind a
    // second time.
    this.target = null;

    target.mIvHead = null;
    target.tv_userName = null;
    target.tv_className = null;

    super.unbind();
  }
}
