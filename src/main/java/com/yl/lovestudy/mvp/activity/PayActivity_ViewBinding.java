/*
 * Assigns PayActivity's description, two selection icons and pay button, and attaches debounced
 * click listeners to four views: the pay button, the back icon and the two payment rows. The back
 * icon and the rows have no field on the activity, so they are kept here only to let unbind()
 * detach their listeners. unbind() nulls the four fields, clears the four listeners and then calls
 * the base unbind. A second call throws because target65 is already null.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class PayActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * The bound activity; it is nulled first in unbind() so that a repeated call is detected.
     */
    public PayActivity target65;
    /**
     * Click sources kept only so their listeners can be removed.
     */
    public View payButtonView,backButtonView,aliPayView,wePayView;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target, View source) {
        super(target, source);

        this.target65 = target;

        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mIvWeiPaySelect = Utils.findRequiredViewAsType(source, R.id.iv_wei_pay_select, "field 'mIvWeiPaySelect'", ImageView.class);
        target.mIvAliPaySelect = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay_select, "field 'mIvAliPaySelect'", ImageView.class);
        // The pay button is both a field and a click source, so it is looked up once and cast to
        // Button.
        View view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onBtnPayClicked'");
        target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
        payButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnPayClicked();

            }
        });
        // Back and the two payment rows are required views even though no field holds them; if one
        // of these ids is missing, binding fails.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvBackClicked();

            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ali_pay, "method 'onRlAliPayClicked'");
        aliPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlAliPayClicked();

            }
        });
        view = Utils.findRequiredView(source, R.id.rl_we_pay, "method 'onRlWePayClicked'");
        wePayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlWePayClicked();

            }
        });
    }

    @Override
    public void unbind() {
        PayActivity target = this.target65;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target65 = null;

        target.mTvDesc = null;
        target.mIvWeiPaySelect = null;
        target.mIvAliPaySelect = null;
        target.mBtnPay = null;

        // Each listener captures the activity, so clearing it removes the views' reference to it.
        payButtonView.setOnClickListener(null);
        payButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        aliPayView.setOnClickListener(null);
        aliPayView = null;
        wePayView.setOnClickListener(null);
        wePayView = null;

        super.unbind();
    }
}
