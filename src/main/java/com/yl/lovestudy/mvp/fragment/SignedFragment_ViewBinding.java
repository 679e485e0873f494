/*
 * Extends the base list fragment's binding to also bind the signed list's status radio group and
 * its three buttons. unbind clears these fields before handing off to the base unbind.
 */
package com.yl.lovestudy.mvp.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.fragment.BaseListFragment_ViewBinding;

public class SignedFragment_ViewBinding extends BaseListFragment_ViewBinding {
    public SignedFragment target;

    @UiThread
    public SignedFragment_ViewBinding(SignedFragment target, View source) {
        // The base binding runs first for the inherited fields.
        super(target, source);

        // This class keeps its own typed reference beside the base one, and unbind below uses it.
        this.target = target;

        target.mRgSignStatus = Utils.findRequiredViewAsType(source, R.id.rg_sign_status, "field 'mRgSignStatus'", RadioGroup.class);
        target.mRbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'mRbAll'", RadioButton.class);
        target.mRbLate = Utils.findRequiredViewAsType(source, R.id.rb_late, "field 'mRbLate'", RadioButton.class);
        target.mRbNormal = Utils.findRequiredViewAsType(source, R.id.rb_normal, "field 'mRbNormal'", RadioButton.class);
    }

    @Override
    public void unbind() {
        SignedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRgSignStatus = null;
        target.mRbAll = null;
        target.mRbLate = null;
        target.mRbNormal = null;

        // Called last so the base binding clears its own fields; a second unbind throws above
        // before reaching this line.
        super.unbind();
    }
}
