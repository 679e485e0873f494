/*
 * Binds IMReportActivity's et_reason, btn_submit and rv_image to its fields and sends btn_submit
 * taps through a debouncing listener to onBtnSubmitClicked. unbind clears the fields, detaches the
 * submit listener and then releases the base activity bindings; a second unbind throws.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class IMReportActivity_ViewBinding extends BaseActivity_ViewBinding {

    @UiThread
    public IMReportActivity_ViewBinding(IMReportActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, so a mismatched layout fails at bind time.
        target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEtReason'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onBtnSubmitClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        this.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBtnSubmitClicked();
            }
        });
        target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IMReportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtReason = null;
        target.mBtnSubmit = null;
        target.mRvImage = null;
        // btn_submit is the only view given a listener, so it is the only one kept and detached
        // here.
        this.submitView.setOnClickListener(null);
        this.submitView = null;
        super.unbind();
    }

    public IMReportActivity target;
    public View submitView;
}
