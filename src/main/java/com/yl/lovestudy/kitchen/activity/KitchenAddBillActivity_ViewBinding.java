/*
 * Connects KitchenAddBillActivity to its layout. It looks up each view by id, stores it in the
 * activity's fields, and wires the add-picture area and the delete button to their click methods.
 * unbind undoes this by nulling the fields and detaching both listeners, and it may run only once
 * per binding.
 */
package com.yl.lovestudy.kitchen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.YLEditTextGroup;

public class KitchenAddBillActivity_ViewBinding extends BaseActivity_ViewBinding {
  public KitchenAddBillActivity target;

  /**
   * Kept so unbind can remove the add-picture click listener; the same view is also stored in the
   * activity's ll_addPic field.
   */
  public View addPicView;

  public View deleteView;

  @UiThread
  public KitchenAddBillActivity_ViewBinding(final KitchenAddBillActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so the layout must contain every bound id.
    target.egName = Utils.findRequiredViewAsType(source, R.id.eg_name, "field 'egName'", YLEditTextGroup.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_addPic, "field 'll_addPic' and method 'onUserFaceAddClicked'");
    target.ll_addPic = Utils.castView(view, R.id.ll_addPic, "field 'll_addPic'", LinearLayout.class);
    addPicView = view;
    // The debouncing listener ignores further clicks until the main thread has run again, so a
    // quick double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserFaceAddClicked();
      }
    });
    target.rl_fm = Utils.findRequiredViewAsType(source, R.id.rl_fm, "field 'rl_fm'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onDeleteClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    KitchenAddBillActivity target = this.target;
    // A second unbind call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.egName = null;
    target.ivDetail = null;
    target.ll_addPic = null;
    target.rl_fm = null;

    addPicView.setOnClickListener(null);
    addPicView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    // The base class releases its bindings last, after this class has released its own views.
    super.unbind();
  }
}
