/*
 * Connects LeaveDetailsActivity to its inflated layout. The constructor looks up every view by id
 * and stores the ones the activity keeps as fields. It also wires debounced click listeners to the
 * activity's cancel, afresh, agree and disagree handlers. The clickable views are held in this
 * object's own fields so that unbind can detach their listeners later. unbind must be called once,
 * after the constructor; it undoes both steps and then hands off to the base binding.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.YLTextViewGroup;

public class LeaveDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign of a second call.
   */
  public LeaveDetailsActivity targetActivity;

  public View viewTvCancel;

  public View viewTvAfresh;

  public View viewTvAgree;

  public View viewTvDisagree;

  @UiThread
  public LeaveDetailsActivity_ViewBinding(LeaveDetailsActivity target, View source) {
    super(target, source);

    this.targetActivity = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent from the layout or the view has another type, so a layout change without a matching
    // edit here fails at bind time rather than later.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", YLTextViewGroup.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", YLTextViewGroup.class);
    target.mTvLeaveType = Utils.findRequiredViewAsType(source, R.id.tv_leave_type, "field 'mTvLeaveType'", YLTextViewGroup.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", YLTextViewGroup.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", YLTextViewGroup.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    target.mLine = Utils.findRequiredViewAsType(source, R.id.line, "field 'mLine'", TextView.class);
    target.mLlHandle = Utils.findRequiredViewAsType(source, R.id.ll_handle, "field 'mLlHandle'", LinearLayout.class);
    // Found once and used twice: cast into mTvCancel for the activity and given a click listener,
    // with the raw view also kept in viewTvCancel for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onTvCancelClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewTvCancel = view;
    // DebouncingOnClickListener ignores clicks that arrive before the current one has been handled
    // on the main thread, so a rapid double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_afresh, "field 'mTvAfresh' and method 'onTvAfreshClicked'");
    target.mTvAfresh = Utils.castView(view, R.id.tv_afresh, "field 'mTvAfresh'", TextView.class);
    viewTvAfresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvAfreshClicked();
      }
    });
    target.mRvApprover = Utils.findRequiredViewAsType(source, R.id.rv_approver, "field 'mRvApprover'", RecyclerView.class);
    target.mRvCopyPeople = Utils.findRequiredViewAsType(source, R.id.rv_copy_people, "field 'mRvCopyPeople'", RecyclerView.class);
    target.mLLImageLoad = Utils.findRequiredViewAsType(source, R.id.llLoad, "field 'mLLImageLoad'", LinearLayout.class);
    target.mLLCopy = Utils.findRequiredViewAsType(source, R.id.ll_copy, "field 'mLLCopy'", LinearLayout.class);
    target.mLLApproval = Utils.findRequiredViewAsType(source, R.id.ll_approval, "field 'mLLApproval'", LinearLayout.class);
    // Agree and disagree are bound only for their clicks; the activity gets no field for them, so
    // the references live only in viewTvAgree and viewTvDisagree.
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onTvAgreeClicked'");
    viewTvAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvAgreeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onTvDisagreeClicked'");
    viewTvDisagree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvDisagreeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LeaveDetailsActivity target = targetActivity;
    // Clearing targetActivity first makes any later call fail here instead of reaching the
    // listener views, which are already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    targetActivity = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvStatus = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvLeaveType = null;
    target.mTvDuration = null;
    target.mTvReason = null;
    target.mRvImage = null;
    target.mLine = null;
    target.mLlHandle = null;
    target.mTvCancel = null;
    target.mTvAfresh = null;
    target.mRvApprover = null;
    target.mRvCopyPeople = null;
    target.mLLImageLoad = null;
    target.mLLCopy = null;
    target.mLLApproval = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvAfresh.setOnClickListener(null);
    viewTvAfresh = null;
    viewTvAgree.setOnClickListener(null);
    viewTvAgree = null;
    viewTvDisagree.setOnClickListener(null);
    viewTvDisagree = null;

    // The base class's bindings are released last, after this class's own.
    super.unbind();
  }
}
