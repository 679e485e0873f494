/*
 * Binds SalePayActivity's description text, two selection indicators and pay button, and routes
 * clicks on the pay button, back icon and both payment rows to the matching handlers. Each
 * clickable view is kept in a field so that unbind can remove its listener before dropping the
 * reference, and then call the base unbind. The pay button is looked up once and serves as both
 * the mBtnPay field and a click source.
 */
package com.yl.lovestudy.sales.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class SalePayActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SalePayActivity target;

    /**
     * Holds the pay button view so that unbind can detach its listener.
     */
    public View view2131362033;

    @UiThread
    public SalePayActivity_ViewBinding(final SalePayActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mIvWeiPaySelect = Utils.findRequiredViewAsType(source, R.id.iv_we_pay_select, "field 'mIvWeiPaySelect'", ImageView.class);
        target.mIvAliPaySelect = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay_select, "field 'mIvAliPaySelect'", ImageView.class);
        // One lookup serves both the field and the click binding, and castView then checks that
        // the view is a Button.
        View view = Utils.findRequiredView(source, R.id.btnPay, "field 'mBtnPay' and method 'onBtnPayClicked'");
        target.mBtnPay = Utils.castView(view, R.id.btnPay, "field 'mBtnPay'", Button.class);
        view2131362033 = view;
        // Debouncing keeps a quick double tap from calling onBtnPayClicked twice before the first
        // call is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onBtnPayClicked();
            }
        });

        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onIvBackClicked();
            }
        });

        // The payment rows receive the clicks, not the indicator images; the handlers then set the
        // images' selected state.
        aliPayView = Utils.findRequiredView(source, R.id.rl_ali_pay, "method 'onRlAliPayClicked'");
        aliPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onRlAliPayClicked();
            }
        });

        this.wePayView = Utils.findRequiredView(source, R.id.rl_we_pay, "method 'onRlWePayClicked'");
        wePayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onRlWePayClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SalePayActivity target = this.target;
        // A second unbind throws instead of running the cleanup again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDesc = null;
        target.mIvWeiPaySelect = null;
        target.mIvAliPaySelect = null;
        target.mBtnPay = null;

        // Each listener is removed before its view reference is cleared, so the views stop calling
        // back into the activity.
        view2131362033.setOnClickListener(null);
        view2131362033 = null;

        backView.setOnClickListener(null);
        this.backView = null;

        aliPayView.setOnClickListener(null);
        this.aliPayView = null;

        wePayView.setOnClickListener(null);
        wePayView = null;

        // Base bindings are released last, in reverse of the constructor's order.
        super.unbind();
    }

    /**
     * These three are assigned in the constructor and cleared in unbind.
     */
    public View backView;
    public View aliPayView;
    public View wePayView;
}
