/*
 * Connects the plan edit screen's views to the activity's fields and routes clicks on the type row
 * to the activity. The constructor looks up each view by id inside the source view, and a missing
 * or wrongly typed view makes the lookup fail. unbind reverses this: it nulls the fields and
 * detaches the listener, and it can run only once per binding.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.ClearEditView;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.yl.lovestudy.widget.YLTextViewGroup;

public class TeacheringPlanEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TeacheringPlanEditActivity target;

  /**
   * Kept so that unbind can still remove the type row's click listener after the activity's field
   * has been cleared.
   */
  public View viewTvType;

  @UiThread
  public TeacheringPlanEditActivity_ViewBinding(final TeacheringPlanEditActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FrameLayout.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", YLEditTextGroup.class);
    // One lookup serves both the field and the click handler, so the description names both and a
    // missing view points at each of them.
    View view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onMTvTypeClicked'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", YLTextViewGroup.class);
    viewTvType = view;
    // The debouncing listener ignores rapid repeat taps, so the activity's handler runs once for a
    // burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvTypeClicked();
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", ClearEditView.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeacheringPlanEditActivity target = this.target;
    // A second unbind finds target already null and throws rather than touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.mEtTitle = null;
    target.mTvType = null;
    target.mEtContent = null;
    target.mRvImage = null;

    viewTvType.setOnClickListener(null);
    viewTvType = null;

    super.unbind();
  }
}
