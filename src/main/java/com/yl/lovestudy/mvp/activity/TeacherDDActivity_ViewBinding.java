/*
 * Connects TeacherDDActivity's seven view fields to views in the inflated layout, and clears them
 * again. The constructor lets the base binding run first, then looks up each id in source and
 * assigns the matching field. unbind undoes the work in reverse: it nulls this class's fields
 * first and then calls the base unbind.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class TeacherDDActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TeacherDDActivity target;

  @UiThread
  public TeacherDDActivity_ViewBinding(TeacherDDActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into the error message.
    target.mDrv = Utils.findRequiredViewAsType(source, R.id.drv, "field 'mDrv'", RecyclerView.class);
    target.mPrv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'mPrv'", RecyclerView.class);
    target.mHeadImageView = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadImageView'", HeadImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvZhScore = Utils.findRequiredViewAsType(source, R.id.tv_zh_score, "field 'mTvZhScore'", TextView.class);
    target.mParentItemrv = Utils.findRequiredViewAsType(source, R.id.parent_item_rv, "field 'mParentItemrv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeacherDDActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrv = null;
    target.mPrv = null;
    target.mHeadImageView = null;
    target.mTvName = null;
    target.mTvClass = null;
    target.mTvZhScore = null;
    target.mParentItemrv = null;

    // The base class's bindings are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
