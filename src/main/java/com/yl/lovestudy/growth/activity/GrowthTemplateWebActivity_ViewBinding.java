/*
 * Binds the views of GrowthTemplateWebActivity from a source view into the activity's fields and
 * attaches its click handlers, then undoes both in unbind. The constructor looks up each view by
 * resource id. Required lookups fail at bind time if the layout lacks the id, while
 * tv_directory_name is looked up as optional. The six clickable views are kept in view1 to view6
 * so that unbind can detach their listeners. Only one unbind is allowed per binding, because the
 * target reference is cleared on the first call.
 */
package com.yl.lovestudy.growth.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.tencent.smtt.sdk.WebView;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class GrowthTemplateWebActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled here; it is set to null by unbind, which marks the binding as
   * cleared.
   */
  public GrowthTemplateWebActivity target;

  /**
   * view1 to view6 hold the views that got click listeners, in binding order, so unbind can remove
   * exactly those listeners.
   */
  public View view1;

  public View view2;

  public View view3;

  public View view4;

  public View view5;

  public View view6;

  @UiThread
  public GrowthTemplateWebActivity_ViewBinding(GrowthTemplateWebActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    // One lookup serves both the addBtn field and the onViewClicked handler; castView checks that
    // the found view really is a TextView.
    View view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
    view1 = view;
    // Butterknife's DebouncingOnClickListener ignores a second click that arrives before the first
    // one has been handled, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onMainBackClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainBackClicked();
      }
    });
    target.mMainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mMainTitle'", TextView.class);
    target.mIvMusic = Utils.findRequiredViewAsType(source, R.id.iv_music, "field 'mIvMusic'", ImageView.class);
    target.mIvGrowthSubject = Utils.findRequiredViewAsType(source, R.id.iv_growth_subject, "field 'mIvGrowthSubject'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_editGrowth, "field 'tv_editGrowth' and method 'onSubmitGrowthDataClicked'");
    target.tv_editGrowth = Utils.castView(view, R.id.tv_editGrowth, "field 'tv_editGrowth'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitGrowthDataClicked();
      }
    });
    target.updateProgress = Utils.findRequiredViewAsType(source, R.id.update_progress, "field 'updateProgress'", SeekBar.class);
    target.tv_jd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tv_jd'", TextView.class);
    // Optional lookup: mTvDirectoryName stays null when the layout has no tv_directory_name, so
    // code in the activity must check it before use.
    target.mTvDirectoryName = Utils.findOptionalViewAsType(source, R.id.tv_directory_name, "field 'mTvDirectoryName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_share, "field 'btnShare' and method 'onShareClicked'");
    target.btnShare = Utils.castView(view, R.id.ib_share, "field 'btnShare'", ImageButton.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    // rl_directory and iv_down both open the directory through onShowDirectoryClicked; neither is
    // stored in a field of the activity.
    view = Utils.findRequiredView(source, R.id.rl_directory, "method 'onShowDirectoryClicked'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowDirectoryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down, "method 'onShowDirectoryClicked'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowDirectoryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GrowthTemplateWebActivity target = this.target;
    // A second unbind call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the old layout.
    target.mWebView = null;
    target.addBtn = null;
    target.mIvBack = null;
    target.mMainTitle = null;
    target.mIvMusic = null;
    target.mIvGrowthSubject = null;
    target.tv_editGrowth = null;
    target.updateProgress = null;
    target.tv_jd = null;
    target.mTvDirectoryName = null;
    target.btnShare = null;

    // The anonymous listeners capture the activity, so removing them cuts the links from the views
    // back to it.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;

    // The base class clears its own bindings last, after this subclass's bindings are gone.
    super.unbind();
  }
}
