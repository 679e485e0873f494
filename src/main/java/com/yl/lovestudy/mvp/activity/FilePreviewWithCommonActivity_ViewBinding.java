/*
 * Looks up the preview screen's six required views in the inflated layout and assigns them to the
 * activity's fields, after the base binding has done its own work. findRequiredViewAsType throws
 * if an id is missing or the view has the wrong type, so a layout change surfaces at bind time.
 * unbind nulls the same fields and then lets the base class unbind.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.EmptyView;
import com.yl.lovestudy.widget.MyScrollView;

public class FilePreviewWithCommonActivity_ViewBinding extends BaseActivity_ViewBinding {
  public FilePreviewWithCommonActivity target;

  @UiThread
  public FilePreviewWithCommonActivity_ViewBinding(FilePreviewWithCommonActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.file_show_view, "field 'mFrameLayout'", FrameLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.common_empty_view, "field 'mEmptyView'", EmptyView.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'txtComment'", TextView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'mLlRoot'", FrameLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mScrollView'", MyScrollView.class);
  }

  @Override
  public void unbind() {
    FilePreviewWithCommonActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.mEmptyView = null;
    target.mRvComment = null;
    target.txtComment = null;
    target.mLlRoot = null;
    target.mScrollView = null;

    super.unbind();
  }
}
