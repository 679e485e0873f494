/*
 * Binds ClassGrowthActivity's date row on top of the list bindings from
 * BaseListActivity_ViewBinding. The required growth_date view is stored in mDate and wired through
 * a debouncing listener to onDateClicked. unbind clears the target and the field, detaches the
 * listener and then runs the parent's unbind; calling it twice throws IllegalStateException.
 */
package com.yl.lovestudy.growth.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseListActivity_ViewBinding;
import com.yl.lovestudy.widget.YLTextViewGroup;

public class ClassGrowthActivity_ViewBinding extends BaseListActivity_ViewBinding {
    public ClassGrowthActivity target;
    public View dateView;

    @UiThread
    public ClassGrowthActivity_ViewBinding(final ClassGrowthActivity target, View source) {
        // The parent binds the shared list views before the date row is looked up.
        super(target, source);
        this.target = target;
        View viewRequiredView = Utils.findRequiredView(source, R.id.growth_date, "field 'mDate' and method 'onDateClicked'");
        target.mDate = Utils.castView(viewRequiredView, R.id.growth_date, "field 'mDate'", YLTextViewGroup.class);
        this.dateView = viewRequiredView;
        viewRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDateClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ClassGrowthActivity classGrowthActivity = this.target;
        if (classGrowthActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        classGrowthActivity.mDate = null;
        // Detaching the listener stops the row from calling back into the activity after
        // unbinding.
        this.dateView.setOnClickListener(null);
        this.dateView = null;
        super.unbind();
    }
}
