/*
 * Binds GrowthTemplateBottomActivity's seven view fields after the base class binds its own.
 * unbind clears them, throws if called twice, and then lets the base class clear its bindings.
 */
package com.yl.lovestudy.growth.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;

public class GrowthTemplateBottomActivity_ViewBinding extends BaseGrowthActivity_ViewBinding {
  public GrowthTemplateBottomActivity target;

  @UiThread
  public GrowthTemplateBottomActivity_ViewBinding(GrowthTemplateBottomActivity target,
      View source) {
    // The base binding runs first, so inherited fields are set before this class's fields.
    super(target, source);

    this.target = target;

    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", TextView.class);
    // The icon id comes from the ButterKnife library's R class, not the app's own.
    target.icon = Utils.findRequiredViewAsType(source, butterknife.R.id.icon, "field 'icon'", ImageView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.ivBottom, "field 'ivBottom'", ImageView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.ivLine, "field 'ivLine'", ImageView.class);
    target.ivGrowthSubject = Utils.findRequiredViewAsType(source, R.id.ivGrowthSubject, "field 'ivGrowthSubject'", ImageView.class);
    target.ivTxt = Utils.findRequiredViewAsType(source, R.id.ivTxt, "field 'ivTxt'", ImageView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", ImageButton.class);
  }

  @Override
  public void unbind() {
    GrowthTemplateBottomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addBtn = null;
    target.icon = null;
    target.ivBottom = null;
    target.ivLine = null;
    target.ivGrowthSubject = null;
    target.ivTxt = null;
    target.btnShare = null;

    super.unbind();
  }
}
