/*
 * Binds the banner and menu grid of PsychologicalActivity by id after the base binding runs, and
 * clears both fields in unbind. Each lookup fails if the view is missing from the layout or has
 * another type.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.youth.banner.Banner;

public class PsychologicalActivity_ViewBinding extends BaseActivity_ViewBinding {
  public PsychologicalActivity target;

  @UiThread
  public PsychologicalActivity_ViewBinding(PsychologicalActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mRvMenu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PsychologicalActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mRvMenu = null;

    // This class clears its own fields first, then lets the base binding clear the fields it owns.
    super.unbind();
  }
}
