/*
 * Connects SelectStudentActivity's layout to its fields and routes taps on the search icon and the
 * confirm button to onViewClicked and onSureClicked, using ButterKnife's helpers. The constructor
 * resolves each required view from source, and unbind clears the fields and the listeners and may
 * run only once.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

/**
 * 选择学生界面
 */
public class SelectStudentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can null the activity's fields; set to null to mark the bindings as cleared.
   */
  public SelectStudentActivity target;

  /**
   * Kept, like viewSure, only so unbind can detach its click listener.
   */
  public View viewSearch;

  public View viewSure;

  @UiThread
  public SelectStudentActivity_ViewBinding(final SelectStudentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    // The iv_search view fills the ivSearch field and also receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // tv_sure has no field; it is looked up only to attach onSureClicked.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onSureClicked'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectStudentActivity target = this.target;
    // A second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRoot = null;
    target.ivSearch = null;
    target.etSearch = null;

    // The listeners capture target, so detaching them stops these views from keeping the activity
    // reachable.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSure.setOnClickListener(null);
    viewSure = null;

    super.unbind();
  }
}
