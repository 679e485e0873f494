/*
 * Binds the grid and the close button of PublishContentActivity. The close button gets a
 * debouncing listener that calls onIvBackClicked. The close view is kept in a field so unbind can
 * remove that listener and drop the view.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class PublishContentActivity_ViewBinding extends BaseActivity_ViewBinding {
  public PublishContentActivity target;

  public View view2131362680;

  @UiThread
  public PublishContentActivity_ViewBinding(final PublishContentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_monitor, "field 'mRvMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvBackClicked'");
    view2131362680 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive together in quick
    // succession, so one burst of taps reaches onIvBackClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PublishContentActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMenu = null;

    // Removing the listener means a later click on the close view cannot call into the activity
    // after unbind.
    view2131362680.setOnClickListener(null);
    view2131362680 = null;

    super.unbind();
  }
}
