/*
 * Binds StudentPHRParentActivity's view fields from the layout at construction and clears them on
 * unbind. Each field is found by id with a required-view lookup that names the field for its error
 * message and casts the view to the field's type. The growth_date view both fills mTvDate and gets
 * a debouncing click listener that calls onMTvDateClicked. The parent binding is built first and
 * unbound last.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseListActivity_ViewBinding;
import com.yl.lovestudy.widget.YLTextViewGroup;

public class StudentPHRParentActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * The bound activity, kept for unbind. It is null once unbound, so a second unbind throws
   * IllegalStateException.
   */
  public StudentPHRParentActivity activity;

  /**
   * Kept only so that unbind can detach the click listener from the date view.
   */
  public View dateView;

  @UiThread public StudentPHRParentActivity_ViewBinding(StudentPHRParentActivity target, View source) {
    super(target, source);

    this.activity = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", HeadImageView.class);
    target.mTvAvoid = Utils.findRequiredViewAsType(source, R.id.tv_phr_avoid, "field 'mTvAvoid'", YLTextViewGroup.class);
    target.mTvInterests = Utils.findRequiredViewAsType(source, R.id.tv_phr_interests, "field 'mTvInterests'", YLTextViewGroup.class);
    target.mTvAnamnesis = Utils.findRequiredViewAsType(source, R.id.tv_phr_anamnesis, "field 'mTvAnamnesis'", YLTextViewGroup.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_phr_stature, "field 'mTvHeight'", YLTextViewGroup.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_phr_weight, "field 'mTvWeight'", YLTextViewGroup.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.line_chart_phr, "field 'mChart'", LineChart.class);
    target.mTvAxisX = Utils.findRequiredViewAsType(source, R.id.tv_phr_axis_x, "field 'mTvAxisX'", TextView.class);
    target.mTvAxisY = Utils.findRequiredViewAsType(source, R.id.tv_phr_axis_y, "field 'mTvAxisY'", TextView.class);
    // Looked up once as a plain View, because both the mTvDate field and the click binding use it.
    View view = Utils.findRequiredView(source, R.id.growth_date, "field 'mTvDate' and method 'onMTvDateClicked'");
    target.mTvDate = Utils.castView(view, R.id.growth_date, "field 'mTvDate'", TextView.class);
    dateView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so fast repeated
    // taps open the date picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMTvDateClicked();
      }
    });
  }

  @Override public void unbind() {
    StudentPHRParentActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mIvHead = null;
    target.mTvAvoid = null;
    target.mTvInterests = null;
    target.mTvAnamnesis = null;
    target.mTvHeight = null;
    target.mTvWeight = null;
    target.mChart = null;
    target.mTvAxisX = null;
    target.mTvAxisY = null;
    target.mTvDate = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the unbound activity.
    dateView.setOnClickListener(null);
    dateView = null;

    // The parent unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
