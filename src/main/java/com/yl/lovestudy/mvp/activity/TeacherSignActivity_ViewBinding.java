/*
 * Binds TeacherSignActivity's views when it is constructed. It assigns the month pager, next
 * arrow, three text views and the recycler view to the activity's fields. Debounced clicks on the
 * next and previous arrows go to onMIvNextClicked and onMIvProClicked. unbind clears the fields,
 * then both listeners, then calls the base binding's unbind, and throws if it has already run.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.calendar.view.MonthPager;

public class TeacherSignActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TeacherSignActivity target;

  /**
   * The two arrow views are kept so unbind can remove their click listeners.
   */
  public View nextView;

  public View previousView;

  @UiThread
  public TeacherSignActivity_ViewBinding(TeacherSignActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", MonthPager.class);
    // The next arrow is both a field and a click target, so it is found once and castView checks
    // that it is an ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onMIvNextClicked'");
    target.mIvNext = Utils.castView(view, R.id.iv_next, "field 'mIvNext'", ImageView.class);
    nextView = view;
    // Debouncing drops a click that arrives before the previous one is handled, so a fast double
    // tap moves only one month.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMIvNextClicked();
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCurDate = Utils.findRequiredViewAsType(source, R.id.tv_cur_date, "field 'mTvCurDate'", TextView.class);
    target.mTvSignNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_num, "field 'mTvSignNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The previous arrow has no activity field; only its click is bound, and the view is kept in
    // previousView.
    view = Utils.findRequiredView(source, R.id.iv_pro, "method 'onMIvProClicked'");
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMIvProClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeacherSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.mIvNext = null;
    target.mTvTime = null;
    target.mTvCurDate = null;
    target.mTvSignNum = null;
    target.mRecyclerView = null;

    // Listeners are cleared through the held views after the activity's fields are nulled, so the
    // arrows stop calling into the activity.
    nextView.setOnClickListener(null);
    nextView = null;
    previousView.setOnClickListener(null);
    previousView = null;

    super.unbind();
  }
}
