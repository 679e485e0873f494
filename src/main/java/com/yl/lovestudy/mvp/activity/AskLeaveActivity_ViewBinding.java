/*
 * Connects AskLeaveActivity to its inflated layout using ButterKnife. It looks up each required
 * view by id, stores it in the activity's fields, and attaches debounced click listeners that call
 * the start-time, end-time and save handlers. The three clickable views are also kept here so that
 * unbind can remove their listeners before it clears the fields and hands off to the base binding.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.YLTextViewGroup;

public class AskLeaveActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind runs; it is null afterwards, which makes a second unbind throw.
   */
  public AskLeaveActivity target;

  public View startTimeView;

  public View endTimeView;

  public View saveView;

  @UiThread
  public AskLeaveActivity_ViewBinding(final AskLeaveActivity target, View source) {
    // The base binding sets up the BaseActivity views before this activity's own views are bound.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description names both the
    // field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.tvg_start_time, "field 'mTvgStartTime' and method 'onTvgStartTimeClicked'");
    target.mTvgStartTime = Utils.castView(view, R.id.tvg_start_time, "field 'mTvgStartTime'", YLTextViewGroup.class);
    startTimeView = view;
    // The debounced listener collapses rapid repeat taps, so a double tap does not open two
    // pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvgStartTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvg_end_time, "field 'mTvgEndTime' and method 'onTvgEndTimeClicked'");
    target.mTvgEndTime = Utils.castView(view, R.id.tvg_end_time, "field 'mTvgEndTime'", YLTextViewGroup.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvgEndTimeClicked();
      }
    });
    target.mEvgLeaveFor = Utils.findRequiredViewAsType(source, R.id.evg_leave_for, "field 'mEvgLeaveFor'", EditText.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    // The save button has no field in the activity; only its listener is bound, and the view is
    // kept in saveView so the listener can be removed.
    view = Utils.findRequiredView(source, R.id.bt_save_btn, "method 'onBtSaveBtnClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtSaveBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AskLeaveActivity target = this.target;
    // Fails fast when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvgStartTime = null;
    target.mTvgEndTime = null;
    target.mEvgLeaveFor = null;
    target.mRvImage = null;

    // Listeners are removed so the views no longer hold references to the activity after
    // unbinding.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    super.unbind();
  }
}
