/*
 * Copies this activity's views from the inflated root into its bound fields after the base binding
 * has run, and clears them again on unbind. Every lookup throws at once, naming the field, when a
 * view is missing or has another type, so the layout must contain each listed id. No listeners are
 * installed, so unbind only nulls the fields before delegating to the base class.
 */
package com.yl.lovestudy.growth.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;

public class GrowthTemplateSchoolInfoActivity_ViewBinding extends BaseGrowthActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public GrowthTemplateSchoolInfoActivity target;

  @UiThread
  public GrowthTemplateSchoolInfoActivity_ViewBinding(GrowthTemplateSchoolInfoActivity target,
      View source) {
    // The base binding fills inherited fields before this class's lookups.
    super(target, source);

    this.target = target;

    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, butterknife.R.id.icon, "field 'icon'", ImageView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.ivMl = Utils.findRequiredViewAsType(source, R.id.iv_ml, "field 'ivMl'", ImageView.class);
    target.tvMl = Utils.findRequiredViewAsType(source, R.id.tv_ml, "field 'tvMl'", TextView.class);
    target.llMlLeft = Utils.findRequiredViewAsType(source, R.id.ll_ml_left, "field 'llMlLeft'", LinearLayout.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", ImageButton.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
    target.ivGrowthSubject = Utils.findRequiredViewAsType(source, R.id.iv_growth_subject, "field 'ivGrowthSubject'", ImageView.class);
    target.tvDirectoryName = Utils.findRequiredViewAsType(source, R.id.tv_directoryName, "field 'tvDirectoryName'", TextView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    // iv1 to iv4 must be bound before initView copies them into imageViews, or that list would
    // hold nulls.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
  }

  @Override
  public void unbind() {
    GrowthTemplateSchoolInfoActivity target = this.target;
    // Calling unbind twice throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.icon = null;
    target.ivBottom = null;
    target.ivLine = null;
    target.ivMl = null;
    target.tvMl = null;
    target.llMlLeft = null;
    target.btnShare = null;
    target.llBottom = null;
    target.ivGrowthSubject = null;
    target.tvDirectoryName = null;
    target.txt = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;

    // Base fields are cleared after this class's own, the reverse of binding order.
    super.unbind();
  }
}
