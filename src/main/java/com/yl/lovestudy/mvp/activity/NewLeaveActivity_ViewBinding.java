/*
 * Connects NewLeaveActivity to its layout. The constructor looks up each required view by id,
 * assigns it to the activity's field, and wires the three rows and the save button to the
 * activity's click handlers through debouncing listeners. The clickable views are kept here so
 * unbind can detach them. unbind clears target first, so a second call throws; it then nulls the
 * activity's fields, removes the listeners and finally calls the base binding.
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

public class NewLeaveActivity_ViewBinding extends BaseActivity_ViewBinding {
  public NewLeaveActivity target;

  public View leaveTypeView;

  public View startTimeView;

  public View endTimeView;

  public View saveButtonView;

  @UiThread
  public NewLeaveActivity_ViewBinding(NewLeaveActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent, so every id here must
    // exist in the layout the activity inflates.
    view = Utils.findRequiredView(source, R.id.tvg_leave_type, "field 'mTvgLeaveType' and method 'onTvgLeaveTypeClicked'");
    target.mTvgLeaveType = Utils.castView(view, R.id.tvg_leave_type, "field 'mTvgLeaveType'", YLTextViewGroup.class);
    leaveTypeView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a fast double
    // tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvgLeaveTypeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvg_start_time, "field 'mTvgStartTime' and method 'onTvgStartTimeClicked'");
    target.mTvgStartTime = Utils.castView(view, R.id.tvg_start_time, "field 'mTvgStartTime'", YLTextViewGroup.class);
    startTimeView = view;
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
    // These views are assigned without listeners, so unbind only has to null them.
    target.mEvgLeaveFor = Utils.findRequiredViewAsType(source, R.id.evg_leave_for, "field 'mEvgLeaveFor'", EditText.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    target.mRvApproval = Utils.findRequiredViewAsType(source, R.id.rv_approval, "field 'mRvApproval'", RecyclerView.class);
    target.mRvCopyPeople = Utils.findRequiredViewAsType(source, R.id.rv_copy_people, "field 'mRvCopyPeople'", RecyclerView.class);
    // The save button gets no field; saveButtonView holds it only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_save_btn, "method 'onBtSaveBtnClicked'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtSaveBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewLeaveActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvgLeaveType = null;
    target.mTvgStartTime = null;
    target.mTvgEndTime = null;
    target.mEvgLeaveFor = null;
    target.mRvImage = null;
    target.mRvApproval = null;
    target.mRvCopyPeople = null;

    // Removing each listener drops the anonymous class's hold on the activity.
    leaveTypeView.setOnClickListener(null);
    leaveTypeView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
