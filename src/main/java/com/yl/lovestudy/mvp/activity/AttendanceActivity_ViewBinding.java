/*
 * Connects AttendanceActivity to its inflated layout using ButterKnife. It stores eleven required
 * views in the activity's fields: the avatar, name, date, school, four sign slots, two hour texts
 * and the fence text. Each sign slot also gets a debounced click listener that calls its handler
 * on the activity. The four clickable slot views are kept in their own fields so unbind can remove
 * those listeners after it clears the activity's references, and the base binding is unbound last.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.SignView;

public class AttendanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind runs; it is null afterwards, so a second unbind throws.
   */
  public AttendanceActivity target;

  public View amStartView;

  public View amOffView;

  public View pmStartView;

  public View pmOffView;

  @UiThread
  public AttendanceActivity_ViewBinding(final AttendanceActivity target, View source) {
    // The base binding sets up the BaseActivity views before this activity's own views are bound.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType looks up the view and casts it in one step, and throws if the id is
    // missing or the view has the wrong type.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", HeadImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mTvSchoolName'", TextView.class);
    // Each slot is looked up once, cast to SignView for the field, and also stored as a plain View
    // so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.rl_am_start, "field 'mRLAmStart' and method 'onAmStartClicked'");
    target.mRLAmStart = Utils.castView(view, R.id.rl_am_start, "field 'mRLAmStart'", SignView.class);
    amStartView = view;
    // The debounced listener collapses rapid repeat taps, so one burst of taps reaches the slot
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAmStartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_am_off, "field 'mRLAmOff' and method 'onAmOffClicked'");
    target.mRLAmOff = Utils.castView(view, R.id.rl_am_off, "field 'mRLAmOff'", SignView.class);
    amOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAmOffClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pm_start, "field 'mRLPmStart' and method 'onPmStartClicked'");
    target.mRLPmStart = Utils.castView(view, R.id.rl_pm_start, "field 'mRLPmStart'", SignView.class);
    pmStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPmStartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pm_off, "field 'mRLPmOff' and method 'onPmOffClicked'");
    target.mRLPmOff = Utils.castView(view, R.id.rl_pm_off, "field 'mRLPmOff'", SignView.class);
    pmOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPmOffClicked();
      }
    });
    // These three text views have no click handling and are only stored in fields.
    target.mTvAmTime = Utils.findRequiredViewAsType(source, R.id.tv_am_time, "field 'mTvAmTime'", TextView.class);
    target.mTvPmTime = Utils.findRequiredViewAsType(source, R.id.tv_pm_time, "field 'mTvPmTime'", TextView.class);
    target.mTvElectronicFence = Utils.findRequiredViewAsType(source, R.id.tv_edectronic_fence, "field 'mTvElectronicFence'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceActivity target = this.target;
    // Fails fast when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding references to the views after unbinding.
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvDay = null;
    target.mTvSchoolName = null;
    target.mRLAmStart = null;
    target.mRLAmOff = null;
    target.mRLPmStart = null;
    target.mRLPmOff = null;
    target.mTvAmTime = null;
    target.mTvPmTime = null;
    target.mTvElectronicFence = null;

    // Every slot listener is removed so the views no longer reference the activity.
    amStartView.setOnClickListener(null);
    amStartView = null;
    amOffView.setOnClickListener(null);
    amOffView = null;
    pmStartView.setOnClickListener(null);
    pmStartView = null;
    pmOffView.setOnClickListener(null);
    pmOffView = null;

    // The base binding is unbound last, after this class has cleared its own views.
    super.unbind();
  }
}
