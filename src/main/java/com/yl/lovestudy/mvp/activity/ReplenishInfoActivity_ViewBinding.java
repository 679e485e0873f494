/*
 * Binds the name, phone and card-number ClearEditViewSingle fields of ReplenishInfoActivity to the
 * name, phone_et and card_et views. These bindings are added after the base activity bindings and
 * released on unbind.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.ClearEditViewSingle;

public class ReplenishInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ReplenishInfoActivity target;

  @UiThread
  public ReplenishInfoActivity_ViewBinding(ReplenishInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its view is missing or has another type, so the constructor either
    // binds all three fields or fails.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mEtName'", ClearEditViewSingle.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mEtPhone'", ClearEditViewSingle.class);
    target.mEtCardId = Utils.findRequiredViewAsType(source, R.id.card_et, "field 'mEtCardId'", ClearEditViewSingle.class);
  }

  @Override
  public void unbind() {
    ReplenishInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above instead of clearing
    // the fields twice.
    this.target = null;

    // The three fields are cleared before super.unbind, so this subclass's references are released
    // before the base bindings.
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtCardId = null;

    super.unbind();
  }
}
