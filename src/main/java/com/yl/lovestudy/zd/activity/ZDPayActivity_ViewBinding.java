/*
 * Connects ZDPayActivity's description text, two method indicators and pay button to their views.
 * It routes clicks on the pay button, the back icon and both payment rows to the matching handler.
 * Each listener is a DebouncingOnClickListener whose doClick calls the target method, and the
 * clicked views are kept in fields so that unbind can detach their listeners. unbind clears the
 * target, its fields and those listeners, then defers to the base binding.
 */
package com.yl.lovestudy.zd.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class ZDPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ZDPayActivity target;

  public View btnPayView;

  public View ivBackView;

  public View rlAliPayView;

  public View rlWePayView;

  @UiThread
  public ZDPayActivity_ViewBinding(final ZDPayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mIvWeiPaySelect = Utils.findRequiredViewAsType(source, R.id.iv_wei_pay_select, "field 'mIvWeiPaySelect'", ImageView.class);
    target.mIvAliPaySelect = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay_select, "field 'mIvAliPaySelect'", ImageView.class);
    // The pay button is both a bound field and a click source, so it is looked up once, cast to
    // Button and kept as btnPayView.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onBtnPayClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPayClicked();
      }
    });
    // The back icon and the two payment rows are only click sources, so no target field receives
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali_pay, "method 'onRlAliPayClicked'");
    rlAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlAliPayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_we_pay, "method 'onRlWePayClicked'");
    rlWePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlWePayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ZDPayActivity target = this.target;
    // A second unbind throws, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDesc = null;
    target.mIvWeiPaySelect = null;
    target.mIvAliPaySelect = null;
    target.mBtnPay = null;

    // Removing each listener drops that listener's reference to the target, so the views no longer
    // call the activity.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlAliPayView.setOnClickListener(null);
    rlAliPayView = null;
    rlWePayView.setOnClickListener(null);
    rlWePayView = null;

    super.unbind();
  }
}
