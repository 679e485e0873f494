/*
 * Binds GrowthDirectoryActivity's views with ButterKnife helpers. The constructor looks up each
 * required view in the source, casts it into the activity's field, and wires the save and back
 * areas to debounced click listeners that call onSaveSortClicked and onMainViewBack. unbind
 * reverses this, clearing the fields and listeners before the base class clears its own bindings.
 */
package com.yl.lovestudy.growth.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class GrowthDirectoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  public GrowthDirectoryActivity target;

  /**
   * Kept so that unbind can detach the click listener after the activity's field has been cleared.
   */
  public View saveSortView;

  public View backView;

  @UiThread
  public GrowthDirectoryActivity_ViewBinding(GrowthDirectoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted description when the view is missing or of
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rvChild = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'rvChild'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llSaveSort, "field 'llSaveSort' and method 'onSaveSortClicked'");
    target.llSaveSort = Utils.castView(view, R.id.llSaveSort, "field 'llSaveSort'", LinearLayout.class);
    saveSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveSortClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onMainViewBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMainViewBack();
      }
    });
  }

  @Override
  public void unbind() {
    GrowthDirectoryActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.rv = null;
    target.rvChild = null;
    target.llSaveSort = null;

    saveSortView.setOnClickListener(null);
    saveSortView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
