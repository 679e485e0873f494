/*
 * Binds the address, time, description and image views of QrCodeSignActivity by id after the base
 * binding has run. unbind sets all four to null before calling the base unbind. Each lookup fails
 * if its view is missing from the layout or has another type, so the layout must hold all four
 * ids.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class QrCodeSignActivity_ViewBinding extends BaseActivity_ViewBinding {
  public QrCodeSignActivity target;

  @UiThread
  public QrCodeSignActivity_ViewBinding(QrCodeSignActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mTvDesc'", EditText.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QrCodeSignActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddress = null;
    target.mTvTime = null;
    target.mTvDesc = null;
    target.mRvImage = null;

    super.unbind();
  }
}
