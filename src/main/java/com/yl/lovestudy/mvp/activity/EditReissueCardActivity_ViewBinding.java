/*
 * Binds five views from the inflated layout into the matching fields of an
 * EditReissueCardActivity, and clears those fields again on unbind. The constructor must run
 * first, and unbind may run only once, because a second call finds target already null and throws.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.CNumberPickerView;
import com.yl.lovestudy.widget.YLEditTextGroup;

public class EditReissueCardActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept so unbind can reach the activity's fields; it is set to null on unbind and then also
     * marks the binding as already cleared.
     */
    public EditReissueCardActivity target;

    @UiThread
    public EditReissueCardActivity_ViewBinding(EditReissueCardActivity target, View source) {
        // The base binding handles the base activity's own bindings before this class fills the
        // subclass fields.
        super(target, source);

        this.target = target;

        // Each lookup fails with the quoted field description if the id is missing from the layout
        // or the view has another type, so a layout change shows up at bind time.
        target.mTvgClass = Utils.findRequiredViewAsType(source, R.id.tvg_class, "field 'mTvgClass'",
                YLEditTextGroup.class);
        target.mTvgName = Utils.findRequiredViewAsType(source, R.id.tvg_name, "field 'mTvgName'", YLEditTextGroup.class);
        target.mPurchaseNum = Utils.findRequiredViewAsType(source, R.id.purchase_num, "field 'mPurchaseNum'",
                CNumberPickerView.class);
        target.mTvNowMoney = Utils.findRequiredViewAsType(source, R.id.tv_now_money, "field 'mTvNowMoney'", TextView.class);
        target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'",
                TextView.class);
    }

    @Override
    public void unbind() {
        EditReissueCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvgClass = null;
        target.mTvgName = null;
        target.mPurchaseNum = null;
        target.mTvNowMoney = null;
        target.mTvTotalMoney = null;

        // The base class is cleared only after this class has released its own fields.
        super.unbind();
    }
}
