/*
 * Binds an activity's views and click handlers when constructed and releases them on unbind, on
 * top of the base activity binding. The constructor fills the activity's root layout, search icon
 * and search field and puts debounced click listeners on the search icon and the confirm view.
 * unbind nulls those fields, removes both listeners, then hands off to the base unbind. It can run
 * only once, because a second call finds no target and throws.
 */
package com.yl.lovestudy.sales.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class SelectTeacherActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SelectTeacherActivity activity;

  public View ivSearchView;

  public View sureView;

  @UiThread
  public SelectTeacherActivity_ViewBinding(SelectTeacherActivity target, View source) {
    super(target, source);

    this.activity = target;

    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.mLlRoot, "field 'mLlRoot'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    // The search icon is also kept here so unbind can still remove its listener after the
    // activity's field has been nulled.
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // The confirm view is bound only for its click, so it is stored only in sureView and never on
    // the activity.
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onSureClicked'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectTeacherActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated unbind fails on the check above
    // instead of touching views that are already null.
    this.activity = null;

    target.mLlRoot = null;
    target.ivSearch = null;
    target.etSearch = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    // The base unbind runs last, after this subclass has released its own views.
    super.unbind();
  }
}
