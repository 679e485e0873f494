/*
 * Fills every @BindView field of CommonLoginFragment with the view of matching ID under a source
 * view, and nulls those same ten fields in unbind. Lookups are required, so if the layout lacks
 * one of these IDs, or holds a view of another type, the constructor throws instead of leaving a
 * null field.
 */
package com.yl.lovestudy.mvp.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.widget.ClearEditViewSingle;

public class CommonLoginFragment_ViewBinding implements Unbinder {
    public CommonLoginFragment target;

    @UiThread
    public CommonLoginFragment_ViewBinding(CommonLoginFragment target, View source) {
        // Stored so that unbind knows which fragment to clear; it is the only state this binder
        // keeps.
        this.target = target;

        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditViewSingle.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", ClearEditViewSingle.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", ClearEditViewSingle.class);
        // Uses the same raw ID as the fragment's @BindView on mLlCode; the quoted string only
        // names the field in the error message.
        target.mLlCode = Utils.findRequiredViewAsType(source, 2131362857, "field 'mLlCode'", LinearLayout.class);
        target.mTvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
        target.mTvLoginType = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'mTvLoginType'", TextView.class);
        target.mBtnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        target.mQxCb = Utils.findRequiredViewAsType(source, 2131362088, "field 'mQxCb'", AppCompatCheckBox.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CommonLoginFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field set in the constructor, so every lookup above needs a matching line
        // here.
        target.mEtPhone = null;
        target.mEtPassword = null;
        target.mEtCode = null;
        target.mLlCode = null;
        target.mTvForgetPwd = null;
        target.mTvLoginType = null;
        target.mBtnGetCode = null;
        target.mIvBg = null;
        target.mBtnLogin = null;
        target.mQxCb = null;
    }
}
