/*
 * Binds the plan summary screen's views. The root frame, image grid, text box and class row are
 * found by id and stored on the activity. The class row and the submit button get debouncing click
 * listeners that call onClassClicked and onBtnSubmitClicked. unbind clears the fields and
 * listeners once, then the base binding.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.YLTextViewGroup;

public class EditPlanSummaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  public EditPlanSummaryActivity target;

  /**
   * The class row, kept so unbind can remove its listener.
   */
  public View view2186;

  /**
   * The submit button. The activity has no field for it, so this is the only reference to it here.
   */
  public View view2209;

  @UiThread
  public EditPlanSummaryActivity_ViewBinding(final EditPlanSummaryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rl_active_root, "field 'rootView'", FrameLayout.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yl_class, "field 'mYLClass' and method 'onClassClicked'");
    target.mYLClass = Utils.castView(view, R.id.yl_class, "field 'mYLClass'", YLTextViewGroup.class);
    view2186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClassClicked();
      }
    });
    // Bound only for its click method, so the lookup neither casts the view nor assigns a field.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onBtnSubmitClicked'");
    view2209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditPlanSummaryActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.mRvImage = null;
    target.mEtContent = null;
    target.mYLClass = null;

    view2186.setOnClickListener(null);
    view2186 = null;
    view2209.setOnClickListener(null);
    view2209 = null;

    super.unbind();
  }
}
