/*
 * Finds six views of TeacherPDActivity by id in the source view and assigns them to its fields.
 * The two recycler views, the head image and three text views are bound, with no click handlers.
 * unbind nulls the target first, then each field, then defers to the base binding, and throws if
 * called twice.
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

public class TeacherPDActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TeacherPDActivity target;

  @UiThread
  public TeacherPDActivity_ViewBinding(TeacherPDActivity target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing from the layout or the
    // view has another type, so the layout must supply all six ids with these classes.
    target.mDrv = Utils.findRequiredViewAsType(source, R.id.drv, "field 'mDrv'", RecyclerView.class);
    target.mPrv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'mPrv'", RecyclerView.class);
    target.mHeadImageView = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadImageView'", HeadImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvZhScore = Utils.findRequiredViewAsType(source, R.id.tv_zh_score, "field 'mTvZhScore'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherPDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into the IllegalStateException above rather than
    // a repeat of the nulling.
    this.target = null;

    target.mDrv = null;
    target.mPrv = null;
    target.mHeadImageView = null;
    target.mTvName = null;
    target.mTvClass = null;
    target.mTvZhScore = null;

    super.unbind();
  }
}
