/*
 * Binds NoticeCompileActivity's time row, text field and save button from the layout, and routes
 * clicks on the time row and save button to the activity through debouncing listeners. The two
 * clickable views are also held here so unbind can detach them. unbind clears target first, so a
 * second call throws; it then nulls the activity's three fields, removes the listeners and finally
 * calls the base binding.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.ClearEditView;
import com.yl.lovestudy.widget.YLTextViewGroup;

public class NoticeCompileActivity_ViewBinding extends BaseActivity_ViewBinding {
  public NoticeCompileActivity target;

  public View timeView;

  public View saveButtonView;

  @UiThread
  public NoticeCompileActivity_ViewBinding(NoticeCompileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id fails with this description, so the layout must contain m_y_tv_time.
    view = Utils.findRequiredView(source, R.id.m_y_tv_time, "field 'mYTvTime' and method 'onMTvBirthdayClicked'");
    target.mYTvTime = Utils.castView(view, R.id.m_y_tv_time, "field 'mYTvTime'", YLTextViewGroup.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvBirthdayClicked();
      }
    });
    // The text field gets no listener, so unbind only nulls it.
    target.evgLeaveFor = Utils.findRequiredViewAsType(source, R.id.evg_leave_for, "field 'evgLeaveFor'", ClearEditView.class);
    // Unlike the leave form's save button, this one is both a field on the activity and a click
    // source.
    view = Utils.findRequiredView(source, R.id.bt_save_btn, "field 'btSaveBtn' and method 'onViewClicked'");
    target.btSaveBtn = Utils.castView(view, R.id.bt_save_btn, "field 'btSaveBtn'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NoticeCompileActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYTvTime = null;
    target.evgLeaveFor = null;
    target.btSaveBtn = null;

    // Removing the listeners drops their hold on the activity before the base binding is released.
    timeView.setOnClickListener(null);
    timeView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;

    super.unbind();
  }
}
