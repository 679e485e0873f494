/*
 * Looks up the eight UnLoginFragment view fields by resource id inside the given root view and
 * assigns them; unbind nulls those fields again, and it can run only once.
 */
package com.yl.lovestudy.mvp.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;

public class UnLoginFragment_ViewBinding implements Unbinder {
  private UnLoginFragment target;

  public UnLoginFragment_ViewBinding(UnLoginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'mIvQrCode'", ImageView.class);
    target.mIvWechatCode = Utils.findRequiredViewAsType(source, R.id.iv_wechatCode, "field 'mIvWechatCode'", ImageView.class);
    target.ll_progressBar = Utils.findRequiredViewAsType(source, R.id.ll_progressBar, "field 'll_progressBar'", LinearLayout.class);
    target.ll_wechatProgressBar = Utils.findRequiredViewAsType(source, R.id.ll_wechatProgressBar, "field 'll_wechatProgressBar'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.tvQrCode = Utils.findRequiredViewAsType(source, R.id.tv_qrCode, "field 'tvQrCode'", TextView.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWeChat'", TextView.class);
  }

  @Override
  public void unbind() {
    UnLoginFragment target = this.target;
    // The first unbind sets target to null, so a second call ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvQrCode = null;
    target.mIvWechatCode = null;
    target.ll_progressBar = null;
    target.ll_wechatProgressBar = null;
    target.tvContent = null;
    target.checkBox = null;
    target.tvQrCode = null;
    target.tvWeChat = null;
  }
}
