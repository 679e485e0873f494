/*
 * Connects TeacherStatisticalFragment's annotated fields and click methods to views found in a
 * layout, and undoes those links. The constructor looks up each required view, casts it and stores
 * it on the target. It routes the two arrow clicks to onWeekLastClicked and onWeekNextClicked.
 * unbind clears the same fields and detaches both listeners.
 */
package com.yl.lovestudy.mvp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;

public class TeacherStatisticalFragment_ViewBinding implements Unbinder {
  public TeacherStatisticalFragment target;

  /**
   * The arrow views are kept here so that unbind can remove their click listeners after the
   * target's fields are cleared.
   */
  public View viewArrowLeft;

  public View viewArrowRight;

  @UiThread
  public TeacherStatisticalFragment_ViewBinding(final TeacherStatisticalFragment target,
      View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    View view;
    // A single lookup serves both the field and the click handler, and the description names both
    // for the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft' and method 'onWeekLastClicked'");
    target.ivArrowLeft = Utils.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'", ImageView.class);
    viewArrowLeft = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier click is
    // still being handled, so a double tap does not shift the week twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekLastClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow_right, "field 'ivArrowRight' and method 'onWeekNextClicked'");
    target.ivArrowRight = Utils.castView(view, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    viewArrowRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekNextClicked();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
    target.tvStatisticsInfo = Utils.findRequiredViewAsType(source, R.id.tv_statistics_info, "field 'tvStatisticsInfo'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.m_root_view, "field 'mRootView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherStatisticalFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.ivArrowLeft = null;
    target.ivArrowRight = null;
    target.tvDate = null;
    target.layTop = null;
    target.tvStatisticsInfo = null;
    target.rv = null;
    target.mRootView = null;

    // The listeners are removed so the arrow views no longer hold a reference back to the
    // fragment.
    viewArrowLeft.setOnClickListener(null);
    viewArrowLeft = null;
    viewArrowRight.setOnClickListener(null);
    viewArrowRight = null;
  }
}
