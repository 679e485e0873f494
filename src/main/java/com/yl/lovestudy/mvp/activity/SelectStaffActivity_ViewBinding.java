/*
 * Binds SelectStaffActivity's view fields and search-icon click handler to the layout, and
 * releases them on unbind. The constructor looks up each view by id, and unbind nulls the fields
 * and detaches the click listener.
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

public class SelectStaffActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SelectStaffActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  public View searchClickView;

  @UiThread
  public SelectStaffActivity_ViewBinding(SelectStaffActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.mLlRoot, "field 'mLlRoot'", LinearLayout.class);
    View view;
    // The icon view is fetched once and used both for the ivSearch field and for the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    searchClickView = view;
    // ButterKnife's debouncing listener drops a click that follows too soon after another, so a
    // search is not fired twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectStaffActivity target = this.target;
    // A second unbind fails instead of acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRoot = null;
    target.ivSearch = null;
    target.etSearch = null;

    // Detaching the listener stops clicks from calling into the finished activity.
    searchClickView.setOnClickListener(null);
    searchClickView = null;

    super.unbind();
  }
}
