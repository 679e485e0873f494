/*
 * Binds SignStatisticsMonthlyActivity's four view fields and its click handlers to views in its
 * layout through ButterKnife's runtime helpers. Two views, the time label and the time header,
 * lead to the same time handler, and the back label and back icon both lead to the back handler.
 * Every clicked view is kept in a field so unbind can remove its listener after clearing the
 * activity's fields; unbind must run only once.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.MyExpandableListView;

public class SignStatisticsMonthlyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind; a second unbind call throws instead of touching views already released.
   */
  public SignStatisticsMonthlyActivity target;

  public View view2131364089;

  public View view2131362668;

  public View view2131363844;

  public View view2131362644;

  @UiThread
  public SignStatisticsMonthlyActivity_ViewBinding(final SignStatisticsMonthlyActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The time label is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onTvTimeClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131364089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTimeClicked();
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", MyExpandableListView.class);
    // The header has no field in the activity, only the shared time handler, so the view is kept
    // here only for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_timeHeader, "method 'onTvTimeClicked'");
    view2131362668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTimeClicked();
      }
    });
    // Back label and back icon are bound separately, each with its own debouncing listener, but
    // run the same handler.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onTvBackClicked'");
    view2131363844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onTvBackClicked'");
    view2131362644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignStatisticsMonthlyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.mListView = null;

    // Removing the listeners drops the anonymous classes, which hold the activity, before the base
    // bindings are released.
    view2131364089.setOnClickListener(null);
    view2131364089 = null;
    view2131362668.setOnClickListener(null);
    view2131362668 = null;
    view2131363844.setOnClickListener(null);
    view2131363844 = null;
    view2131362644.setOnClickListener(null);
    view2131362644 = null;

    super.unbind();
  }
}
