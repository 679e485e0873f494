/*
 * Connects CourseMonitorActivity's annotated fields to views in its inflated layout. The
 * constructor looks up each view by id, checks its type and stores it in the matching public
 * field. unbind clears those fields and the target, then defers to the base binding. The
 * activity's player callbacks test mLProgressBar for null because of that clearing.
 */
package com.yl.lovestudy.sales.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.gvideoplayer.ZoomableTextureView;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class CourseMonitorActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CourseMonitorActivity target;

  @UiThread
  public CourseMonitorActivity_ViewBinding(CourseMonitorActivity target, View view) {
    super(target, view);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here at once.
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPlayerView = Utils.findRequiredViewAsType(view, R.id.video_view, "field 'mPlayerView'", ZoomableTextureView.class);
    target.mLProgressBar = Utils.findRequiredViewAsType(view, R.id.mLProgressBar, "field 'mLProgressBar'", ProgressBar.class);
    target.backImg = Utils.findRequiredViewAsType(view, R.id.backImg, "field 'backImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseMonitorActivity target = this.target;
    // A second unbind throws instead of passing silently, because the target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any callback still reading these fields sees null, which is why
    // CourseMonitorActivity null-checks mLProgressBar.
    target.mRecyclerView = null;
    target.mPlayerView = null;
    target.mLProgressBar = null;
    target.backImg = null;
    target.tvTitle = null;

    super.unbind();
  }
}
