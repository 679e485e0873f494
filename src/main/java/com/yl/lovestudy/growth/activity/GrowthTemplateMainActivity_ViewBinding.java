/*
 * Binds the main template screen's views from the inflated root into the activity's fields, and
 * wires a click handler that forwards to the activity's onViewClicked. The base binding runs
 * first, then each lookup by id, which throws with the quoted field description if the view is
 * absent or of another type. unbind reverses this: it clears the fields, detaches the listener it
 * installed, then lets the base class clear its own. A binding can be unbound once; the target
 * field going null marks that.
 */
package com.yl.lovestudy.growth.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;

public class GrowthTemplateMainActivity_ViewBinding extends BaseGrowthActivity_ViewBinding {
  public GrowthTemplateMainActivity target;

  /**
   * Holds the clicked view only so unbind can remove the listener set on it.
   */
  public View videoLayoutView;

  @UiThread
  public GrowthTemplateMainActivity_ViewBinding(GrowthTemplateMainActivity target, View source) {
    // Inherited fields are bound before this subclass's own lookups.
    super(target, source);

    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvClassYear = Utils.findRequiredViewAsType(source, R.id.tv_class_year, "field 'tvClassYear'", TextView.class);
    target.tv_schoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tv_schoolName'", TextView.class);
    target.llSchoolName = Utils.findRequiredViewAsType(source, R.id.ll_school_name, "field 'llSchoolName'", LinearLayout.class);
    View view;
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", LinearLayout.class);
    // The template area (the class's @OnClick), not the video row, which initView hides.
    view = Utils.findRequiredView(source, R.id.llGrowthTemplateTV, "method 'onViewClicked'");
    videoLayoutView = view;
    // The debouncing listener ignores repeat taps that arrive before the current click has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, butterknife.R.id.icon, "field 'icon'", ImageView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.ivSchoolName = Utils.findRequiredViewAsType(source, R.id.iv_school_name, "field 'ivSchoolName'", ImageView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", ImageButton.class);
    target.ivGrowthSubject = Utils.findRequiredViewAsType(source, R.id.iv_growth_subject, "field 'ivGrowthSubject'", ImageView.class);
  }

  @Override
  public void unbind() {
    GrowthTemplateMainActivity target = this.target;
    // A second unbind fails loudly here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvClass = null;
    target.tvClassYear = null;
    target.tv_schoolName = null;
    target.llSchoolName = null;
    target.videoLayout = null;
    target.icon = null;
    target.ivBottom = null;
    target.ivLine = null;
    target.ivSchoolName = null;
    target.btnShare = null;
    target.ivGrowthSubject = null;

    // The anonymous listener captures target, so detaching it stops the view from keeping the
    // activity reachable.
    videoLayoutView.setOnClickListener(null);
    videoLayoutView = null;

    // Base fields are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
