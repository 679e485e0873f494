/*
 * Butterknife binder for AddLevelEvaluationMainActivity. Its constructor looks up the required
 * views in source, assigns them to the activity's fields and attaches debounced click listeners
 * that call onViewClicked and onBackItemClicked. unbind reverses every step and can succeed only
 * once per binder.
 */
package com.yl.lovestudy.evaluation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseViewPagerActivity_ViewBinding;

public class AddLevelEvaluationMainActivity_ViewBinding extends BaseViewPagerActivity_ViewBinding  {

    public AddLevelEvaluationMainActivity target;
    /**
     * Views that carry click listeners (tv_layout, then iv_back), kept so unbind can remove the
     * listeners.
     */
    public View view2131362100;
    public View view2131363771;

    @UiThread
    public AddLevelEvaluationMainActivity_ViewBinding(AddLevelEvaluationMainActivity target, View source) {
        super(target, source);
        this.target = target;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        View view;
        // tv_layout is both a field and a click target, so a single lookup feeds the cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_layout, "field 'tvLayout' and method 'onViewClicked'");
        target.tvLayout =  Utils.castView(view, R.id.tv_layout, "field 'tvLayout'", LinearLayout.class);
        this.view2131362100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.btnChange = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btnChange'", ImageView.class);
        // iv_back has no field in the activity; only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackItemClicked'");
        this.view2131363771 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackItemClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds target null and throws IllegalStateException. The activity's fields
        // are nulled and the listeners removed before the base class releases its own bindings.
        AddLevelEvaluationMainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvName = null;
            target.tvLayout = null;
            target.btnChange = null;
            this.view2131362100.setOnClickListener(null);
            this.view2131362100 = null;
            this.view2131363771.setOnClickListener(null);
            this.view2131363771 = null;
            super.unbind();
        }
    }

}
