/*
 * Wires ExceptionalActivity's views and click handlers to a layout root and undoes the wiring on
 * unbind. The constructor looks up each required view by id, stores it in the activity's fields,
 * and attaches debouncing listeners that forward to the activity's handlers. Each clickable view
 * is also kept in a field here, so that unbind can detach the listener and drop it.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class ExceptionalActivity_ViewBinding extends BaseActivity_ViewBinding {
    public ExceptionalActivity target;

    public View viewImgAliPay;
    public View viewImgWechatPay;
    public View viewCancel;
    public View viewTvAliPay;
    public View viewTvWechatPay;
    public View viewPay;

    /**
     * Every lookup is required, so a layout missing any of these ids fails here rather than later
     * with a null field.
     */
    @UiThread
    public ExceptionalActivity_ViewBinding(final ExceptionalActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mPayMoney'", TextView.class);
        // One lookup serves both the icon field and its click handler; the description string
        // names both for the error message.
        view = Utils.findRequiredView(source, R.id.img_alipay, "field 'mImgAliPay' and method 'onPayWayClicked'");
        target.mImgAliPay = Utils.castView(view, R.id.img_alipay, "field 'mImgAliPay'", ImageView.class);
        viewImgAliPay = view;
        // The debouncing listener drops rapid repeat taps, so a double tap on the pay row cannot
        // start two payments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPayWayClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_wechatpay, "field 'mImgWechatPay' and method 'onPayWayClicked'");
        target.mImgWechatPay = Utils.castView(view, R.id.img_wechatpay, "field 'mImgWechatPay'", ImageView.class);
        viewImgWechatPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPayWayClicked(v);
            }
        });
        // The cancel, text and pay views have no field in the activity and are looked up only to
        // attach a click handler.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_alipay, "method 'onPayWayClicked'");
        viewTvAliPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPayWayClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechatpay, "method 'onPayWayClicked'");
        viewTvWechatPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPayWayClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onLLPayClicked'");
        viewPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLLPayClicked();
            }
        });

    }

    @Override
    public void unbind() {
        // A second call throws IllegalStateException because target was already cleared; clearing
        // it first makes that check work.
        ExceptionalActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRv = null;
        target.mPayMoney = null;
        target.mImgAliPay = null;
        target.mImgWechatPay = null;

        // Listeners are removed before the references are dropped so that the detached views no
        // longer point back at the activity.
        viewImgAliPay.setOnClickListener(null);
        viewImgAliPay = null;
        viewImgWechatPay.setOnClickListener(null);
        viewImgWechatPay = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewTvAliPay.setOnClickListener(null);
        viewTvAliPay = null;
        viewTvWechatPay.setOnClickListener(null);
        viewTvWechatPay = null;
        viewPay.setOnClickListener(null);
        viewPay = null;

        // The parent class clears its own bindings last, after this class's fields.
        super.unbind();
    }
}
