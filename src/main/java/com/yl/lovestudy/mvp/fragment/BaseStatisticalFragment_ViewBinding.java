/*
 * Binds the statistics base fragment's summary text, date label and root container onto its public
 * fields after the list base binding has bound the list views. unbind may run once; it clears
 * these three fields, then lets the base binding clear its own.
 */
package com.yl.lovestudy.mvp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.fragment.BaseListFragment_ViewBinding;

public class BaseStatisticalFragment_ViewBinding extends BaseListFragment_ViewBinding {

    /**
     * Non-null until unbind, which sets it to null so that a second unbind throws.
     */
    public BaseStatisticalFragment target;

    @UiThread
    public BaseStatisticalFragment_ViewBinding(BaseStatisticalFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup fails with the quoted description if the layout lacks that id, so any layout
        // used by a subclass must contain all three.
        target.mStatisticsInfo = Utils.findRequiredViewAsType(source, R.id.tv_statistics_info, "field 'mStatisticsInfo'", TextView.class);

        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);

        target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        BaseStatisticalFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mStatisticsInfo = null;
        target.mTvDate = null;
        target.mRootView = null;

        // Base list fields are cleared after this class's own.
        super.unbind();
    }
}
