/*
 * Binds MoneyActivity to its layout. The draw-money text becomes the activity's mTvDrawMoney
 * field. It and the revenue and trade-history rows get debounced click listeners that call the
 * matching handlers. All three clickable views are kept here so that unbind can remove their
 * listeners, and unbind may run only once after construction.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class MoneyActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MoneyActivity targetActivity;

  public View viewTvDrawMoney;

  public View viewRlRevenue;

  public View viewRlTradeHistory;

  @UiThread
  public MoneyActivity_ViewBinding(MoneyActivity target, View source) {
    super(target, source);

    this.targetActivity = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvDrawMoney, "field 'mTvDrawMoney' and method 'onTvDrawMoneyClicked'");
    target.mTvDrawMoney = Utils.castView(view, R.id.tvDrawMoney, "field 'mTvDrawMoney'", TextView.class);
    viewTvDrawMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvDrawMoneyClicked();
      }
    });
    // The two rows are looked up only to attach clicks; the activity has no field for them, so
    // these references exist only in this binding.
    view = Utils.findRequiredView(source, R.id.rlRevenue, "method 'onRlRevenueClicked'");
    viewRlRevenue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlRevenueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTradeHistory, "method 'onRlTradeHistoryClicked'");
    viewRlTradeHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlTradeHistoryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MoneyActivity target = targetActivity;
    // Clearing targetActivity before the cleanup makes a repeated unbind throw here instead of
    // failing on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    targetActivity = null;

    target.mTvDrawMoney = null;

    viewTvDrawMoney.setOnClickListener(null);
    viewTvDrawMoney = null;
    viewRlRevenue.setOnClickListener(null);
    viewRlRevenue = null;
    viewRlTradeHistory.setOnClickListener(null);
    viewRlTradeHistory = null;

    // The base class's bindings are released after this class's own.
    super.unbind();
  }
}
