package com.yl.lovestudy.zd.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;

/**
 * Binds PayActivity's views and listeners: the constructor looks up each required view under the
 * source view, assigns it to the activity's field, and wires click and focus-change listeners on
 * the two pay rows to onItemClickView and onChangeFocusView. unbind reverses this once, clearing
 * the fields and listeners.
 */
public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * The two row views are kept so unbind can detach their listeners.
   */
  private View aiPayView;

  private View wechatPayView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and methods in that
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_aiPay, "field 'll_aiPay', method 'onItemClickView', and method 'onChangeFocusView'");
    target.ll_aiPay = Utils.castView(view, R.id.ll_aiPay, "field 'll_aiPay'", LinearLayout.class);
    aiPayView = view;
    // Clicks go through ButterKnife's debouncing listener before reaching onItemClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClickView(v);
      }
    });
    // Every focus change on the row, gained or lost, is forwarded with its flag.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onChangeFocusView(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechatPay, "field 'll_wechatPay', method 'onItemClickView', and method 'onChangeFocusView'");
    target.ll_wechatPay = Utils.castView(view, R.id.ll_wechatPay, "field 'll_wechatPay'", LinearLayout.class);
    wechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClickView(v);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onChangeFocusView(v, hasFocus);
      }
    });
    // These views have no listeners and are only looked up, cast and assigned.
    target.wechat_logo = Utils.findRequiredViewAsType(source, R.id.wechat_logo, "field 'wechat_logo'", ImageView.class);
    target.aipay_logo = Utils.findRequiredViewAsType(source, R.id.aipay_logo, "field 'aipay_logo'", ImageView.class);
    target.wechat_desc = Utils.findRequiredViewAsType(source, R.id.wechat_desc, "field 'wechat_desc'", TextView.class);
    target.aipay_desc = Utils.findRequiredViewAsType(source, R.id.aipay_desc, "field 'aipay_desc'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_payNum = Utils.findRequiredViewAsType(source, R.id.tv_payNum, "field 'tv_payNum'", TextView.class);
    target.tv_payTitle = Utils.findRequiredViewAsType(source, R.id.tv_payTitle, "field 'tv_payTitle'", TextView.class);
    target.iv_qrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'iv_qrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so later calls fail through the check above.
    this.target = null;

    target.ll_aiPay = null;
    target.ll_wechatPay = null;
    target.wechat_logo = null;
    target.aipay_logo = null;
    target.wechat_desc = null;
    target.aipay_desc = null;
    target.tv_desc = null;
    target.tv_payNum = null;
    target.tv_payTitle = null;
    target.iv_qrCode = null;

    // Listeners are removed so the row views no longer call into the activity.
    aiPayView.setOnClickListener(null);
    aiPayView.setOnFocusChangeListener(null);
    aiPayView = null;
    wechatPayView.setOnClickListener(null);
    wechatPayView.setOnFocusChangeListener(null);
    wechatPayView = null;
  }
}
