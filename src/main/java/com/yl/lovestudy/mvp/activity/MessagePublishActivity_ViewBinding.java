/*
 * Connects MessagePublishActivity to its layout. The constructor fills the activity's four view
 * fields by id. It routes clicks on the receiver row and the commit button to
 * onClickSelectReceiver and onCommitBtnClick through debounced listeners. Those two views are also
 * kept here so that unbind can detach their listeners, and unbind must follow the constructor
 * exactly once.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.ClearEditView;
import com.yl.lovestudy.widget.YLTextViewGroup;

public class MessagePublishActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MessagePublishActivity targetActivity;

  public View viewYTvTime;

  public View viewBtnCommit;

  @UiThread
  public MessagePublishActivity_ViewBinding(MessagePublishActivity target, View source) {
    super(target, source);

    this.targetActivity = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mYTvTime, "field 'mYTvTime' and method 'onClickSelectReceiver'");
    target.mYTvTime = Utils.castView(view, R.id.mYTvTime, "field 'mYTvTime'", YLTextViewGroup.class);
    viewYTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectReceiver();
      }
    });
    // The body input is found under evgLeaveType; a missing or differently typed view throws
    // IllegalStateException at bind time.
    target.evgLeaveFor = Utils.findRequiredViewAsType(source, R.id.evgLeaveType, "field 'evgLeaveFor'", ClearEditView.class);
    target.mReceiverView = Utils.findRequiredViewAsType(source, R.id.mReceiverView, "field 'mReceiverView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mBtnCommit, "field 'mBtnCommit' and method 'onCommitBtnClick'");
    target.mBtnCommit = Utils.castView(view, R.id.mBtnCommit, "field 'mBtnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommitBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    MessagePublishActivity target = targetActivity;
    // A second unbind fails here because the first one already set targetActivity to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    targetActivity = null;

    target.mYTvTime = null;
    target.evgLeaveFor = null;
    target.mReceiverView = null;
    target.mBtnCommit = null;

    // Detaching the listeners drops the references that the anonymous listeners hold to the
    // activity.
    viewYTvTime.setOnClickListener(null);
    viewYTvTime = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;

    super.unbind();
  }
}
